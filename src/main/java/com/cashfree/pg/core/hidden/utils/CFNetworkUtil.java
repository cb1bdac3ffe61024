package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.CFSession;

import java.util.HashMap;
import java.util.Map;

public final class CFNetworkUtil {
    /** The session's headers; x-request-id is its payment session id. */
    public static Map<String, String> getHeaders(CFSession cfSession) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-request-id", cfSession.getPaymentSessionID());
        return headers;
    }
}
