package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.net.HttpURLConnection;

/**
 * A GET with the headers and no body.
 */
public final class GETApi extends HttpApi {
    @Override
    void send(HttpURLConnection connection, ContentType contentType, IConversion body) {
    }
}
