/*
 * Subclasses fix the method key and the name/value pairs; toJSON builds a new nested object from
 * them on each call.
 */
package com.cashfree.pg.core.hidden.base;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A payment method's {method: {field: value, ...}} from alternating field names and values.
 */
public abstract class PaymentRequestObject {
    private final String method;
    private final String[] fields;

    protected PaymentRequestObject(String method, String... fields) {
        this.method = method;
        this.fields = fields;
    }

    public JSONObject toJSON() {
        Map<String, String> values = new HashMap<>();
        // Needs an even count, since an odd one throws at i + 1, and a repeated name keeps its
        // last value. Example: "upi" with "channel", "intent" gives {"upi":{"channel":"intent"}}.
        for (int i = 0; i < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        return new JSONObject(Map.of(method, new JSONObject(values)));
    }
}
