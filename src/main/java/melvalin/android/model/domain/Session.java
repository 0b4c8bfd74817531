/*
 * Holds the user token from device registration, fixed in the constructor.
 */
package melvalin.android.model.domain;

public final class Session implements ISession {
    private final String mUserToken;

    public Session(final String userToken) {
        mUserToken = userToken;
    }

    @Override
    public String getUserToken() {
        return mUserToken;
    }
}
