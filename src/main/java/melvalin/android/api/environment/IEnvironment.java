/*
 * Source of the address that every Retrofit service path resolves against.
 */
package melvalin.android.api.environment;

public interface IEnvironment {
    /**
     * The API's base URL; it ends with "/".
     */
    String baseUrl();
}
