package com.payu.india.Model.validateOffer;

import org.json.JSONException;
import org.json.JSONObject;

/** Offer to validate along with a request: the offer key, the amount it applies to and the user's token. */
public class ValidateOfferRequest {
    private final String offerKey;
    private final String amount;
    private final String userToken;

    public ValidateOfferRequest(String offerKey, String amount, String userToken) {
        this.offerKey = offerKey;
        this.amount = amount;
        this.userToken = userToken;
    }

    public JSONObject getJsonValue() throws JSONException {
        return new JSONObject().put("offerKey", offerKey).put("amount", amount).put("userToken", userToken);
    }
}
