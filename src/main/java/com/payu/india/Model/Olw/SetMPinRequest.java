/*
 * Builds the JSON body for setting a new MPIN. The identifiers are copied from an earlier
 * SendOtpRequest. The OTP and new MPIN go through EncryptionUtils.encrypt with its PUBLIC_KEY, and
 * only the values it returns are written, together with the encrypted AES key. The Builder
 * collects the fields, and sendOtpRequest has to be set before getJson is called.
 */
package com.payu.india.Model.Olw;

import androidx.media3.exoplayer.hls.u;

import com.payu.paymentparamhelper.EncryptionUtils;
import com.payu.paymentparamhelper.SetMPinEncryptedInfo;
import com.payu.paymentparamhelper.V2ApiBase;

import org.json.JSONObject;

public class SetMPinRequest extends V2ApiBase {
    private final String newMpin;
    private final String action;
    private final String otp;
    private final String deviceId;
    /**
     * Supplies clientTxnId, requestDateTime and customerMobile, so this request repeats the values
     * of the OTP request it follows.
     */
    private final SendOtpRequest sendOtpRequest;

    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        // Any exception is caught below, including the NullPointerException from a missing
        // sendOtpRequest. Keys are put in order, so a failure keeps only the keys written before
        // it: with no sendOtpRequest the result is {}, and a failing encrypt leaves only
        // clientTxnId, requestDateTime and action.
        try {
            jsonObject.put("clientTxnId",sendOtpRequest.getClientTxnId());
            jsonObject.put("requestDateTime",sendOtpRequest.getRequestDateTime());
            jsonObject.put("action",action);
            // One call handles both the OTP and the new MPIN. The three results are written under
            // otp, newMpin and key.
            SetMPinEncryptedInfo encryptedInfo = EncryptionUtils.encrypt(otp,newMpin,EncryptionUtils.PUBLIC_KEY);
            jsonObject.put("otp",encryptedInfo.getOtp());
            jsonObject.put("newMpin",encryptedInfo.getmPin());
            jsonObject.put("key",encryptedInfo.getEncryptedAesKey());
            jsonObject.put("customerMobile",sendOtpRequest.getCustomerMobile());
            jsonObject.put("deviceId",deviceId);
        } catch (Exception e) {
            u.p(e, new StringBuilder("Exception "), "SetMPinRequest");
        }
        return jsonObject.toString();
    }

    private SetMPinRequest(SetMPinRequest.Builder builder){
        this.newMpin = builder.newMpin;
        this.action = builder.action;
        this.otp = builder.otp;
        this.deviceId = builder.deviceId;
        this.sendOtpRequest = builder.sendOtpRequest;
    }

    public static class Builder {
        private String newMpin;
        private String action;
        private String otp;
        private String deviceId;
        private SendOtpRequest sendOtpRequest;
        public SetMPinRequest.Builder setAction(String action) {
            this.action = action;
            return this;
        }
        public SetMPinRequest.Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
        public SetMPinRequest.Builder setNewMpin(String newMpin) {
            this.newMpin = newMpin;
            return this;
        }
        public SetMPinRequest.Builder setOtp(String otp) {
            this.otp = otp;
            return this;
        }
        public SetMPinRequest.Builder setSendOtpRequest (SendOtpRequest sendOtpRequest){
            this.sendOtpRequest = sendOtpRequest;
            return this;
        }
        public SetMPinRequest build() {return new SetMPinRequest(this);}
    }
}
