/*
 * GET is the only way to build one, as the constructor is private. It reads both fields with
 * getString, so a missing key throws JSONException and no half-filled object is returned.
 */
package com.cashfree.pg.core.hidden.network.response.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reconciliation reply: its subscription session and payment status (both required).
 */
public final class SubsReconResponse {
    private final String subsSessionId;
    private final String paymentStatus;

    private SubsReconResponse(JSONObject json) throws JSONException {
        subsSessionId = json.getString("subscription_session_id");
        paymentStatus = json.getString("payment_status");
    }

    public static SubsReconResponse GET(JSONObject json) throws JSONException {
        return new SubsReconResponse(json);
    }

    public String getSubsSessionId() {
        return subsSessionId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
