package com.payu.india.Model;

/** The payment server's answer to a checkout request. */
public class PayuResponse {
    private SodexoCardInfo sodexoCardInfo;

    public SodexoCardInfo getSodexoCardInfo() {
        return sodexoCardInfo;
    }
}
