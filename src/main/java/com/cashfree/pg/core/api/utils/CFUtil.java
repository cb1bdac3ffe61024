package com.cashfree.pg.core.api.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CFUtil {
    /** The error reply's "message" and "code"; a missing one is empty. */
    public static CFErrorResponse getResponseFromError(JSONObject error) {
        return new CFErrorResponse(error.optString("message"), error.optString("code"));
    }

    public static Map<String, String> getMapFromCFErrorResponse(CFErrorResponse response) {
        Map<String, String> map = new HashMap<>();
        map.put("message", response.getMessage());
        map.put("code", response.getCode());
        return map;
    }
}
