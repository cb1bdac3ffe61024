package com.cashfree.pg.core.api.network.request;

/**
 * The device's network for the SDK's requests; getDefaultHeaders gives a new mutable map each call.
 */
public interface INetworkDetails {
    java.util.Map<String, String> getDefaultHeaders();

    boolean checkConnection();
}
