/*
 * Builds {"netbanking": {"bank_code": bankCode}} for a net-banking payment.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

public final class SubsNetBankingPaymentRequest extends PaymentRequestObject {
    public SubsNetBankingPaymentRequest(String bankCode) {
        super("netbanking", "bank_code", bankCode);
    }
}
