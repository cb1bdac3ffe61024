package com.cashfree.pg.core.hidden.payment.handler;

import androidx.activity.q;

import com.google.android.play.core.integrity.IntegrityManager;

import java.util.concurrent.Executor;

/**
 * Asks the device-integrity service for a token bound to the session's nonce and keeps it for the
 * session's requests.
 */
public final class GooglePlayIntegrityHandler {
    private final String nonce;
    volatile String token;

    public GooglePlayIntegrityHandler(String nonce) {
        this.nonce = nonce;
    }

    public void requestToken(Executor executor) {
        executor.execute(new q(this, 20));
    }

    public static void c(GooglePlayIntegrityHandler handler) {
        handler.token = IntegrityManager.requestIntegrityToken(handler.nonce);
    }
}
