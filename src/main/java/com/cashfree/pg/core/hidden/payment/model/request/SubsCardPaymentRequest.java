/*
 * Builds {"card": {...}} with number, holder_name, expiry_month, expiry_year and cvv, each name
 * followed by its value as PaymentRequestObject expects.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

public final class SubsCardPaymentRequest extends PaymentRequestObject {
    public SubsCardPaymentRequest(String number, String holderName, String expiryMonth, String expiryYear, String cvv) {
        super("card", "number", number, "holder_name", holderName, "expiry_month", expiryMonth, "expiry_year", expiryYear, "cvv", cvv);
    }
}
