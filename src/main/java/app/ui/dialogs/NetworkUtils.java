/*
 * Reports the active network as an int: 0 when there is no ConnectivityManager or no connected
 * network, 1 for Wi-Fi, and 2 for any other connected type, not only mobile data.
 */
package app.ui.dialogs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection the device has now: 0 none, 1 Wi-Fi, 2 mobile data.
 */
public final class NetworkUtils {

    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
