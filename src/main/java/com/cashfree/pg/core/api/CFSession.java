package com.cashfree.pg.core.api;

import com.cashfree.pg.base.IDescription;

/**
 * A payment session: the session id the merchant's server created and the environment it lives in.
 */
public final class CFSession implements IDescription {
    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private final String paymentSessionID;
    private final Environment environment;

    public CFSession(String paymentSessionID, Environment environment) {
        this.paymentSessionID = paymentSessionID;
        this.environment = environment;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    @Override
    public String getDescription() {
        return "Session ID : " + paymentSessionID + ", Environment : " + environment;
    }
}
