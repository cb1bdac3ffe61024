/* Stand-in for the player engine's NetworkTypeObserver: b() is the current network type (0 unknown, 1 offline, 2 wifi, 3-5 2G-4G, 6 cellular, 7 ethernet, 8 other, 9 5G). */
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
        NetworkInfo info;
        try {
            info = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case 1: case 2: case 4: case 7: case 11: case 16:
                        return 3;
                    case 13:
                        return 5;
                    case 20:
                        return 9;
                    case 0:
                        return 6;
                    default:
                        return 4;
                }
            default:
                return 8;
        }
    }
}
