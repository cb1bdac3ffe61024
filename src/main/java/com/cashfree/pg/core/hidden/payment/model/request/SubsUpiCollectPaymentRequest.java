package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

/**
 * A UPI collect: the mandate request is sent to the payer's UPI id.
 */
public final class SubsUpiCollectPaymentRequest extends PaymentRequestObject {
    public SubsUpiCollectPaymentRequest(CFSubsUpi cfSubsUpi) {
        super("upi", "channel", "collect", "upi_id", cfSubsUpi.getUpiID());
    }
}
