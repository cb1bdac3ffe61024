package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import org.json.JSONObject;

/**
 * A UPI intent: the reply gives a URI that a UPI app on the device opens.
 */
public final class SubsUpiIntentPaymentRequest implements PaymentRequestObject {
    private final CFSubsUpi cfSubsUpi;

    public SubsUpiIntentPaymentRequest(CFSubsUpi cfSubsUpi) {
        this.cfSubsUpi = cfSubsUpi;
    }

    @Override
    public JSONObject toJSON() {
        return PaymentRequestObject.toJSON("upi", "channel", "intent", "upi_id", cfSubsUpi.getUpiID());
    }
}
