package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONObject;

public final class SubsCardPaymentRequest implements PaymentRequestObject {
    private final String number, holderName, expiryMonth, expiryYear, cvv;

    public SubsCardPaymentRequest(String number, String holderName, String expiryMonth, String expiryYear, String cvv) {
        this.number = number;
        this.holderName = holderName;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    @Override
    public JSONObject toJSON() {
        return PaymentRequestObject.toJSON("card", "number", number, "holder_name", holderName,
                "expiry_month", expiryMonth, "expiry_year", expiryYear, "cvv", cvv);
    }
}
