/*
 * Declares a public class with no fields or methods, built through the default constructor.
 */
package melvalin.android.analytics;

public class AnalyticsProvider {
}
