package com.payu.india.Model;

/** A meal card's or closed-loop wallet's balance, the server's message and the wallet SDK's state. */
public class SodexoCardInfo {
    private String cardBalance;
    private String msg;
    private OlwSDKInfo olwSDKInfo;

    public String getCardBalance() {
        return cardBalance;
    }

    public String getMsg() {
        return msg;
    }

    public OlwSDKInfo getOlwSDKInfo() {
        return olwSDKInfo;
    }
}
