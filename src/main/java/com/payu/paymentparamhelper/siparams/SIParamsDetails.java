/*
 * Holds standing-instruction terms and turns them into a JSON object whose keys match the field
 * names. The interval goes in as a number, and the amount and dates as the given strings.
 */
package com.payu.paymentparamhelper.siparams;

import org.json.JSONException;
import org.json.JSONObject;

/** Standing instruction (recurring payment) terms sent with a request as "si_details". */
public class SIParamsDetails {
    private final String billingAmount;
    private final String billingCycle;
    private final int billingInterval;
    private final String paymentStartDate;
    private final String paymentEndDate;

    public SIParamsDetails(String billingAmount, String billingCycle, int billingInterval, String paymentStartDate, String paymentEndDate) {
        this.billingAmount = billingAmount;
        this.billingCycle = billingCycle;
        this.billingInterval = billingInterval;
        this.paymentStartDate = paymentStartDate;
        this.paymentEndDate = paymentEndDate;
    }

    /**
     * JSONObject.put with a null value removes the key, so a null field is absent rather than
     * null.
     */
    public JSONObject prepareSIParamsJson() throws JSONException {
        return new JSONObject().put("billingAmount", billingAmount).put("billingCycle", billingCycle)
                .put("billingInterval", billingInterval).put("paymentStartDate", paymentStartDate).put("paymentEndDate", paymentEndDate);
    }
}
