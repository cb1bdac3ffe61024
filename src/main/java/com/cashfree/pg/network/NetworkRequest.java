/*
 * execute stores one call's URL, body, headers and retry settings in fields and submits work to
 * the executor, so an object carries one call at a time. b reads those fields. After a
 * connectivity check it sends onStart, tries the call, and ends with one outcome callback followed
 * by onFinish. When offline it sends only onNetworkNotConnected.
 */
package com.cashfree.pg.network;

import androidx.activity.q;

import com.cashfree.pg.base.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * One HTTP call run on an executor for a ResponseListener; with retry on, a failed connection or
 * a status in the retry set is sent again, at most MAX_RETRIES times.
 */
public abstract class NetworkRequest implements IDescription {
    /**
     * Extra attempts after the first; with retry on there are at most three sends, and with retry
     * off just one.
     */
    private static final int MAX_RETRIES = 2;

    private final String identifier;
    private final ContentType contentType;
    private final HttpApi api;
    private final ExecutorService executorService;
    private ResponseListener responseListener;
    private INetworkChecks networkChecks;
    /**
     * Volatile so a cancel from another thread is seen; the loop stops before its next attempt,
     * not in the middle of one.
     */
    private volatile boolean cancelled;
    private String url;
    private IConversion body;
    private Map<String, String> headers;
    private boolean retry;
    private Set<Integer> retryStatusCodes;

    public NetworkRequest(String identifier, ContentType contentType, HttpApi api, ExecutorService executorService) {
        this.identifier = identifier;
        this.contentType = contentType;
        this.api = api;
        this.executorService = executorService;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void setNetworkChecks(INetworkChecks networkChecks) {
        this.networkChecks = networkChecks;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void cancel() {
        cancelled = true;
    }

    public void execute(String url, IConversion body, Map<String, String> headers) {
        execute(url, body, headers, false, Collections.emptySet());
    }

    public void execute(String url, IConversion body, Map<String, String> headers, boolean retry, Set<Integer> retryStatusCodes) {
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.retry = retry;
        this.retryStatusCodes = retryStatusCodes;
        executorService.execute(new q(this, 22));
    }

    public static void b(NetworkRequest request) {
        ResponseListener listener = request.responseListener;
        if (request.networkChecks != null && !request.networkChecks.checkConnection()) {
            listener.onNetworkNotConnected();
            return;
        }
        listener.onStart();
        int status = 0;
        byte[] reply = null;
        for (int attempt = 0; !request.cancelled && attempt <= (request.retry ? MAX_RETRIES : 0); attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                request.headers.forEach(connection::setRequestProperty);
                request.api.send(connection, request.contentType, request.body);
                status = connection.getResponseCode();
                // Status 400 and up reads the error stream, which can be null and then gives an
                // empty body.
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    reply = in == null ? new byte[0] : in.readAllBytes();
                }
                // A status outside the retry set ends the loop, so with an empty set only
                // IOExceptions lead to another try.
                if (!request.retryStatusCodes.contains(status)) {
                    break;
                }
            } catch (IOException e) {
                status = -1;
                // -1 marks a connection failure. The message is quoted so the body stays valid
                // JSON, and a later attempt overwrites both.
                reply = ("{\"code\":\"network_error\",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes();
            }
        }
        // Cancel wins over any reply, even a successful last attempt.
        if (request.cancelled) {
            listener.onRequestCancelled();
        } else if (status == -1 && request.retry) {
            listener.onErrorAfterRetry();
        } else if (status >= 200 && status < 400) {
            listener.onResponse(reply);
        } else {
            listener.onError(reply);
        }
        listener.onFinish();
    }
}
