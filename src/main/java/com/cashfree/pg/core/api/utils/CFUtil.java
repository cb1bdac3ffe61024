/*
 * Turns a server error JSON into CFErrorResponse, with optString giving empty text for a missing
 * key, and turns that back into a mutable two-entry map.
 */
package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CFUtil {
    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("message"), error.optString("code"));
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse response) {
        return new HashMap<>(Map.of("message", response.getMessage(), "code", response.getCode()));
    }
}
