package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONObject;

public final class SubsNetBankingPaymentRequest implements PaymentRequestObject {
    private final String bankCode;

    public SubsNetBankingPaymentRequest(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public JSONObject toJSON() {
        return PaymentRequestObject.toJSON("netbanking", "bank_code", bankCode);
    }
}
