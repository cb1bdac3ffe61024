/* Stand-in for the player engine's NetworkTypeObserver: b() is the current network type (1 offline, 2 wifi, 5 4G, 6 other cellular, 7 ethernet, 8 other). */
package androidx.media3.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeObserver {
    private final Context a;

    public NetworkTypeObserver(Context context) {
        this.a = context;
    }

    public int b() {
        NetworkInfo info = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                return info.getSubtype() == 13 ? 5 : 6;
            default:
                return 8;
        }
    }
}
