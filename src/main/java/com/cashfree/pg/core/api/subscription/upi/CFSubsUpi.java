package com.cashfree.pg.core.api.subscription.upi;

/**
 * The payer's UPI id for a subscription payment.
 */
public final class CFSubsUpi {
    private final String upiID;

    public CFSubsUpi(String upiID) {
        this.upiID = upiID;
    }

    public String getUpiID() {
        return upiID;
    }
}
