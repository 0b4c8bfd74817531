/*
 * Holds a single auth token string, fixed at construction and read back unchanged.
 */
package melvalin.android.model.domain;

public final class DebugCredentials implements IDebugCredentials {
    private final String mAuthToken;

    public DebugCredentials(final String authToken) {
        mAuthToken = authToken;
    }

    @Override
    public String getAuthToken() {
        return mAuthToken;
    }
}
