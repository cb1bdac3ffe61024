/*
 * A subclass implements initiatePayment and the three network callbacks, and reports the next step
 * through the two send helpers, which pass it to initiatePaymentListener.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import org.json.JSONObject;

/**
 * Starts one payment and hears its network call: onStart, then the reply's JSON.
 */
public abstract class BasePaymentHandler {
    protected final String platform;
    /**
     * Null until a subclass assigns it; both send helpers call it without a check, so it must be
     * set first.
     */
    protected InitiatePaymentListener initiatePaymentListener;

    protected BasePaymentHandler(String platform) {
        this.platform = platform;
    }

    public abstract void initiatePayment(InitiatePaymentListener initiatePaymentListener);

    public abstract void onStart();

    public abstract void onError(JSONObject jsonObject);

    public abstract void onResponse(JSONObject jsonObject);

    protected void sendOnSubsUpiIntent(String upiId, String uri) {
        initiatePaymentListener.onSubsUpiIntent(upiId, uri);
    }

    protected void sendOnSubsWebVerification() {
        initiatePaymentListener.onSubsWebVerification();
    }
}
