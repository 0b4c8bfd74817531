/*
 * Whether the device currently has a network connection, used by the connectivity interceptor.
 */
package melvalin.android.providers;

public interface IConnectivityProvider {
    boolean isConnected();
}
