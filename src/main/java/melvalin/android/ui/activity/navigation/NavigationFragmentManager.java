/*
 * Empty class, the type BaseNavigationActivity receives through injection.
 */
package melvalin.android.ui.activity.navigation;

public class NavigationFragmentManager {
}
