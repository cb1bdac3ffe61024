package com.cashfree.pg.core.api.network.request;

/**
 * What the app tells the SDK's requests about the device's network.
 */
public interface INetworkDetails {
    /** A new mutable map on every call; requests add their own headers to it. */
    java.util.Map<String, String> getDefaultHeaders();

    boolean checkConnection();
}
