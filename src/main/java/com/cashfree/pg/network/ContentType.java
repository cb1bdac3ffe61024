package com.cashfree.pg.network;

/**
 * The media type of a request body.
 */
public enum ContentType {
    APPLICATION_JSON("application/json");

    final String value;

    ContentType(String value) {
        this.value = value;
    }
}
