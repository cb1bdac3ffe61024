package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP method over HttpURLConnection (an HttpsURLConnection for the SDK's https hosts).
 */
public abstract class HttpApi {
    abstract HttpURLConnection connect(String url, ContentType contentType, Map<String, String> headers, IConversion body) throws IOException;

    HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
