package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

/**
 * A UPI intent: the reply gives a URI that a UPI app on the device opens.
 */
public final class SubsUpiIntentPaymentRequest extends PaymentRequestObject {
    public SubsUpiIntentPaymentRequest(CFSubsUpi cfSubsUpi) {
        super("upi", "channel", "intent", "upi_id", cfSubsUpi.getUpiID());
    }
}
