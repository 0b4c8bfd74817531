/*
 * Answers whether the device has a usable network by asking Android's ConnectivityManager for the
 * active network.
 */
package melvalin.android.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityProvider implements IConnectivityProvider {
    private final ConnectivityManager mConnectivityManager;

    public ConnectivityProvider(final Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isConnected() {
        NetworkInfo network = mConnectivityManager.getActiveNetworkInfo();
        // No active network gives null, counted as not connected; a network that exists but is
        // still connecting also gives false.
        return network != null && network.isConnected();
    }
}
