package com.cashfree.pg.core.hidden.payment.model.response;

import org.json.JSONObject;

/**
 * The URI a UPI app opens to approve the payment, if the reply has one.
 */
public final class UPIIntentData implements PaymentResponse.Data {
    private String uri;

    @Override
    public void read(JSONObject data) {
        uri = data.optString("uri", null);
    }

    public String getUri() {
        return uri;
    }
}
