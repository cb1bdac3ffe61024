package com.cashfree.pg.base;

import java.util.Map;

import org.json.JSONObject;

/**
 * A request body that can be sent as JSON or as a string map.
 */
public interface IConversion {
    JSONObject toJSON();

    Map<String, String> toMap();
}
