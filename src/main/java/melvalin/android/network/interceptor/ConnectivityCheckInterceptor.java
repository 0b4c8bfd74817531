/*
 * Stops an OkHttp call at this interceptor when the connectivity provider reports no connection,
 * so the call fails with an IOException and never reaches the network; otherwise the request
 * passes on unchanged.
 */
package melvalin.android.network.interceptor;

import melvalin.android.providers.IConnectivityProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails the call with an IOException, before anything is sent, when the device has no connection.
 */
public class ConnectivityCheckInterceptor implements Interceptor {
    private final IConnectivityProvider mConnectivityProvider;

    public ConnectivityCheckInterceptor(final IConnectivityProvider connectivityProvider) {
        mConnectivityProvider = connectivityProvider;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Checked on every call as it passes through, not once when the interceptor is built.
        if (!mConnectivityProvider.isConnected()) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
