package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONObject;

/**
 * A UPI collect: the mandate request is sent to the payer's UPI id.
 */
public final class SubsUpiCollectPaymentRequest implements PaymentRequestObject {
    private final CFSubsUpi cfSubsUpi;

    public SubsUpiCollectPaymentRequest(CFSubsUpi cfSubsUpi) {
        this.cfSubsUpi = cfSubsUpi;
    }

    @Override
    public JSONObject toJSON() {
        return PaymentRequestObject.toJSON("upi", "channel", "collect", "upi_id", cfSubsUpi.getUpiID());
    }
}
