/*
 * Holds the client transaction id, request time and customer mobile number for an OTP request,
 * collected through the nested Builder and turned into a JSON string by getJson. SetMPinRequest
 * and VerifyMPinRequest later take a built instance and read these values through its getters, so
 * their requests carry the same identifiers. Nothing is checked at build time, so any field that
 * was never set stays null.
 */
package com.payu.india.Model.Olw;

import androidx.media3.exoplayer.hls.u;

import com.payu.paymentparamhelper.V2ApiBase;

import org.json.JSONException;
import org.json.JSONObject;

public class SendOtpRequest extends V2ApiBase {

    private final String clientTxnId;
    private final String requestDateTime;
    private final String customerMobile;

    public String getClientTxnId() { return this.clientTxnId; }
    public String getCustomerMobile() { return this.customerMobile; }
    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("clientTxnId",clientTxnId);
            jsonObject.put("requestDateTime",requestDateTime);
            jsonObject.put("customerMobile",customerMobile);

        } catch (JSONException e) {
            u.s(e, new StringBuilder("Exception "), "QuickPayRequest");
        }
        return jsonObject.toString();
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    private SendOtpRequest(Builder builder){
        this.clientTxnId = builder.clientTxnId;
        this.requestDateTime = builder.requestDateTime;
        this.customerMobile = builder.customerMobile;
    }

    /**
     * Each setter returns the builder, so calls can be chained. Every build call makes a new
     * request from the builder's current values.
     */
    public static class Builder {

        private String clientTxnId;
        private String requestDateTime;
        private String customerMobile;

        public SendOtpRequest build() {return new SendOtpRequest(this); }

        public Builder setClientTxnId(String clientTxnId) {
            this.clientTxnId = clientTxnId;
            return this;
        }
        public Builder setRequestDateTime(String requestDateTime) {
            this.requestDateTime = requestDateTime;
            return this;
        }
        public Builder setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
            return this;
        }
    }
}
