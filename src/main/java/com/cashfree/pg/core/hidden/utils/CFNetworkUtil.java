/*
 * Builds per-session request headers and checks whether an active network is connected.
 */
package com.cashfree.pg.core.hidden.utils;

import android.content.Context;
import android.net.*;

import com.cashfree.pg.core.api.CFSession;

import java.util.*;

public final class CFNetworkUtil {
    public static Map<String, String> getHeaders(CFSession cfSession) {
        Map<String, String> headers = new HashMap<>();
        // A new HashMap each call, so callers can add their own headers.
        headers.put("x-request-id", cfSession.getPaymentSessionID());
        return headers;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as offline.
        return network != null && network.isConnected();
    }
}
