/*
 * Adds one fixed User-Agent header to every OkHttp request, built once from the app version, SDK
 * and device.
 */
package melvalin.android.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the User-Agent header, e.g. "android/11.0.9.4 (sdk 26; generic)".
 */
public class UserAgentInterceptor implements Interceptor {
    private final String mUserAgent;

    public UserAgentInterceptor(final String appVersion, final String sdk, final String device) {
        mUserAgent = String.format("android/%s (sdk %s; %s)", appVersion, sdk, device);
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // header() replaces any User-Agent the request already carries rather than adding a second
        // one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", mUserAgent).build());
    }
}
