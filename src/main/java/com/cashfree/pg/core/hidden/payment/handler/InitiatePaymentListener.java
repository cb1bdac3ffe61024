package com.cashfree.pg.core.hidden.payment.handler;

/**
 * Where a payment handler hands the next step of a started payment.
 */
public interface InitiatePaymentListener {
    /** Open the UPI intent URI in a UPI app for the payer's UPI id. */
    void onSubsUpiIntent(String upiId, String uri);

    /** Verify the payment on the web page whose URL CFPersistence holds. */
    void onSubsWebVerification();
}
