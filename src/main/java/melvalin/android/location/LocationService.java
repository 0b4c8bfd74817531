/*
 * Declares a public class with no fields or methods.
 */
package melvalin.android.location;

public class LocationService {
}
