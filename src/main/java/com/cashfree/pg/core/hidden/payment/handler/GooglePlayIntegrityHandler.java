package com.cashfree.pg.core.hidden.payment.handler;

public final class GooglePlayIntegrityHandler {
    public static void c(GooglePlayIntegrityHandler handler) {
    }
}
