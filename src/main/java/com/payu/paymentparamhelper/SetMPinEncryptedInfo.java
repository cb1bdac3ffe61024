package com.payu.paymentparamhelper;

/** Base64 results of EncryptionUtils: the AES-encrypted OTP and MPIN and the RSA-encrypted AES key. */
public class SetMPinEncryptedInfo {
    private final String otp;
    private final String mPin;
    private final String encryptedAesKey;

    SetMPinEncryptedInfo(String otp, String mPin, String encryptedAesKey) {
        this.otp = otp;
        this.mPin = mPin;
        this.encryptedAesKey = encryptedAesKey;
    }

    public String getOtp() { return otp; }
    public String getmPin() { return mPin; }
    public String getEncryptedAesKey() { return encryptedAesKey; }
}
