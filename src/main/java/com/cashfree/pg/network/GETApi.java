package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A GET with the headers and no body.
 */
public final class GETApi extends HttpApi {
    @Override
    HttpURLConnection connect(String url, ContentType contentType, Map<String, String> headers, IConversion body) throws IOException {
        return open(url, headers);
    }
}
