/*
 * Holds a session, one payment-method object and a platform string for a subscription payment, and
 * renders them three ways: a readable description, a JSON body and a string map. The JSON and map
 * forms carry only the payment method, under the key payment_method. The session appears in the
 * description and supplies the environment through getEnvironment, and the platform appears only
 * in the description. The constructor sets all three fields once.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.base.IDescription;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the data to be sent for a normal subs payment flow
 */
public class InitiateSubsPaymentRequest<T extends PaymentRequestObject> implements IConversion, IDescription {
    private final CFSession cfSession;
    private final T paymentMethod;
    private final String platform;

    public InitiateSubsPaymentRequest(CFSession cfSession, T paymentMethod, String platform) {
        this.cfSession = cfSession;
        this.paymentMethod = paymentMethod;
        this.platform = platform;
    }

    @Override
    public String getDescription() {
        // Calls getDescription on the session and toJSON on the payment method each time it runs,
        // so both must be non-null here.
        return "Subs Payment Request Body" +
                "\n" +
                "------------" +
                "\n" +
                "Session : " + cfSession.getDescription() +
                "\n" +
                "Payment Method: " + paymentMethod.toJSON().toString() +
                "\n" +
                "CFSDKFlavour: " + platform +
                "\n" +
                "------------";
    }

    /**
     * @return the environment of a given CFSession object
     */
    public CFSession.Environment getEnvironment() {
        return cfSession.getCFEnvironment();
    }

    /**
     * @return subs payment request as a JSON object
     */
    @Override
    public JSONObject toJSON() {
        JSONObject paymentRequestJSON = new JSONObject();
        try {
            // If put throws JSONException, the exception is ignored and the object is returned
            // without a payment_method key.
            paymentRequestJSON.put("payment_method", paymentMethod.toJSON());
        } catch (JSONException ignored) {

        }
        return paymentRequestJSON;
    }

    /**
     * @return Subs payment request as a map
     */
    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // The payment method's JSON is stored as text, so callers get the same content as toJSON
        // but as a single string value.
        map.put("payment_method", paymentMethod.toJSON().toString());
        return map;
    }

}
