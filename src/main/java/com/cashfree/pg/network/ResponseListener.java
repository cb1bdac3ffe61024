package com.cashfree.pg.network;

/**
 * Hears how one NetworkRequest went; every call comes on the request's executor thread.
 */
public interface ResponseListener {
    /** The connection failed on every try. */
    void onErrorAfterRetry();

    /** An error status with its body, or a failed connection when retries are off. */
    void onError(byte[] s);

    void onResponse(byte[] s);

    void onNetworkNotConnected();

    default void onStart() {
    }

    default void onFinish() {
    }

    default void onRequestCancelled() {
    }
}
