package com.cashfree.pg.core.hidden.network.response.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reconciliation reply: which subscription session it is about and its payment status.
 */
public final class SubsReconResponse {
    private final String subsSessionId;
    private final String paymentStatus;

    private SubsReconResponse(String subsSessionId, String paymentStatus) {
        this.subsSessionId = subsSessionId;
        this.paymentStatus = paymentStatus;
    }

    /** Throws JSONException when either field is missing. */
    public static SubsReconResponse GET(JSONObject json) throws JSONException {
        return new SubsReconResponse(json.getString("subscription_session_id"), json.getString("payment_status"));
    }

    public String getSubsSessionId() {
        return subsSessionId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
