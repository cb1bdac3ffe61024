package com.cashfree.pg.network;

/**
 * Hears how one NetworkRequest went, on the request's executor thread.
 */
public interface ResponseListener {
    void onErrorAfterRetry();

    void onError(byte[] body);

    void onResponse(byte[] body);

    void onNetworkNotConnected();

    default void onStart() {
    }

    default void onFinish() {
    }

    default void onRequestCancelled() {
    }
}
