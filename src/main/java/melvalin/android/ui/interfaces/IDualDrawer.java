/*
 * Interface declaring no methods.
 */
package melvalin.android.ui.interfaces;

public interface IDualDrawer {
}
