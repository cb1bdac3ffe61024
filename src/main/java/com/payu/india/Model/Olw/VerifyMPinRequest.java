/*
 * Builds the JSON body for checking an MPIN. It repeats the transaction id, request time and
 * mobile number of an earlier SendOtpRequest and adds deviceId and token as given. The MPIN is
 * sent only as returned by EncryptionUtils.encrypt, together with the encrypted AES key. The
 * Builder collects the fields, and nothing is validated before getJson runs.
 */
package com.payu.india.Model.Olw;

import androidx.media3.exoplayer.hls.u;

import com.payu.paymentparamhelper.EncryptionUtils;
import com.payu.paymentparamhelper.SetMPinEncryptedInfo;
import com.payu.paymentparamhelper.V2ApiBase;

import org.json.JSONObject;

public class VerifyMPinRequest extends V2ApiBase {

    private final String mPin;
    private final String deviceId;
    private final String token;
    private final SendOtpRequest sendOtpRequest;

    @Override
    public String getJson() {
        JSONObject jsonObject = new JSONObject();
        // The broad catch below handles every failure, and keys put before it stay in the object.
        // Without a sendOtpRequest the first put throws and the result is {}.
        try {
            jsonObject.put("clientTxnId",sendOtpRequest.getClientTxnId());
            jsonObject.put("requestDateTime",sendOtpRequest.getRequestDateTime());
            jsonObject.put("customerMobile",sendOtpRequest.getCustomerMobile());
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("token",token);
            // Uses the single-argument encrypt, whereas SetMPinRequest passes the OTP, the MPIN
            // and PUBLIC_KEY. Its two results go under mpin and key.
            SetMPinEncryptedInfo encryptedInfo = EncryptionUtils.encrypt(mPin);
            jsonObject.put("mpin",encryptedInfo.getmPin());
            jsonObject.put("key",encryptedInfo.getEncryptedAesKey());
        } catch (Exception e) {
            u.p(e, new StringBuilder("Exception "), "VerifyMPinRequest");
        }
        return jsonObject.toString();
    }

    private VerifyMPinRequest(VerifyMPinRequest.Builder builder){
        this.mPin = builder.mPin;
        this.deviceId = builder.deviceId;
        this.token = builder.token;
        this.sendOtpRequest = builder.sendOtpRequest;
    }
    public static class Builder {
        private String mPin;
        private String deviceId;
        private String token;
        private SendOtpRequest sendOtpRequest;

        public VerifyMPinRequest.Builder setMPin(String mPin) {
            this.mPin = mPin;
            return this;
        }
        public VerifyMPinRequest.Builder setToken(String token) {
            this.token = token;
            return this;
        }
        public VerifyMPinRequest.Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
        public VerifyMPinRequest.Builder setSendOtpRequest (SendOtpRequest sendOtpRequest){
            this.sendOtpRequest = sendOtpRequest;
            return this;
        }
        public VerifyMPinRequest build() {return new VerifyMPinRequest(this);}
    }
}
