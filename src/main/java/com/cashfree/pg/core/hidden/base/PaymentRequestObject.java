package com.cashfree.pg.core.hidden.base;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One payment method's part of a payment request body: {method: {field: value, ...}}.
 */
public interface PaymentRequestObject {
    JSONObject toJSON();

    /** The method's JSON from alternating field names and values. */
    static JSONObject toJSON(String method, String... fields) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        return new JSONObject(Collections.singletonMap(method, new JSONObject(values)));
    }
}
