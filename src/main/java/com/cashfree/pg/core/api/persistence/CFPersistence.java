package com.cashfree.pg.core.api.persistence;

/**
 * What the SDK keeps for the running payment: its session id and the URL its last reply gave.
 */
public final class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();

    private volatile String paymentSessionID;
    private volatile String url;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public String getPaymentSessionID() {
        return paymentSessionID;
    }

    public void setPaymentSessionID(String paymentSessionID) {
        this.paymentSessionID = paymentSessionID;
    }

    public String getURL() {
        return url;
    }

    public void storeURL(String url) {
        this.url = url;
    }
}
