package com.cashfree.pg.core.hidden.payment.handler;

/**
 * The next step of a payment: open the URI in a UPI app, or verify at CFPersistence's URL.
 */
public interface InitiatePaymentListener {
    void onSubsUpiIntent(String upiId, String uri);

    void onSubsWebVerification();
}
