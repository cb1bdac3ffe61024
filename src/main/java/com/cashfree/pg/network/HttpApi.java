package com.cashfree.pg.network;

import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * One HTTP method: what it sets and writes on an open connection.
 */
public abstract class HttpApi {
    abstract void send(HttpURLConnection connection, ContentType contentType, IConversion body) throws IOException;
}
