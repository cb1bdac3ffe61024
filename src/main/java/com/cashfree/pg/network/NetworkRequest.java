package com.cashfree.pg.network;

public abstract class NetworkRequest {
    public static void b(NetworkRequest request) {
    }
}
