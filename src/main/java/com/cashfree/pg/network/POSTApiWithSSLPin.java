package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * A POST of the body's JSON over TLS checked against the platform's trusted certificates (no pins).
 */
public final class POSTApiWithSSLPin extends HttpApi {
    @Override
    void send(HttpURLConnection connection, ContentType contentType, IConversion body) throws IOException {
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType.value);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSON().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
