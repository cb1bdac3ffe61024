/*
 * requestToken submits work to the caller's executor; c asks IntegrityManager for a token bound to
 * the nonce and stores it.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import androidx.activity.q;

import com.google.android.play.core.integrity.IntegrityManager;

import java.util.concurrent.Executor;

/**
 * Keeps the device-integrity service's token for the session's nonce.
 */
public final class GooglePlayIntegrityHandler {
    private final String nonce;
    /**
     * Volatile so a token written by c on one thread is seen on others; it is null until then.
     */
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
