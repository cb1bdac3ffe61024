package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A POST of the body's JSON. The TLS connection checks the server's certificate against the
 * platform's trusted certificates; no pins are configured here.
 */
public final class POSTApiWithSSLPin extends HttpApi {
    @Override
    HttpURLConnection connect(String url, ContentType contentType, Map<String, String> headers, IConversion body) throws IOException {
        HttpURLConnection connection = open(url, headers);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType.value);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSON().toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
