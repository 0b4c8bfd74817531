/*
 * Read-only source of one auth token string.
 */
package melvalin.android.model.domain;

public interface IDebugCredentials {
    String getAuthToken();
}
