package com.payu.india.Model;

/** What the closed-loop wallet knows about the customer. */
public class OlwSDKInfo {
    private boolean isMPinSet;
    private boolean isCustomerRegistered;

    public boolean isMPinSet() {
        return isMPinSet;
    }

    public boolean isCustomerRegistered() {
        return isCustomerRegistered;
    }
}
