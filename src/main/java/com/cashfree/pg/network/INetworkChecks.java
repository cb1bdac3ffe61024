package com.cashfree.pg.network;

/**
 * Says whether the device is online; a request is not sent when it says no.
 */
public interface INetworkChecks {
    boolean checkConnection();
}
