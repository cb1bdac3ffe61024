/*
 * Each call generates its own AES key. An OTP and MPIN encrypted together share that key, and the
 * receiver needs the RSA-wrapped key to read either. The one-argument form leaves the OTP null and
 * uses PUBLIC_KEY. Any failing cryptography step surfaces as GeneralSecurityException.
 */
package com.payu.paymentparamhelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Encrypts OTP and MPIN with a fresh AES key (GCM, IV first), that key with the RSA public key; results in Base64. */
public final class EncryptionUtils {
    // The fixed public key that the set and verify MPIN requests encrypt with.
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjPcMyfn0akKLoSWWMsTRh3V1OC97X+pbQms7KOs1RHdKXts2McAJpIdd8TIZbpZiSU6yo3CnRA+Kml+iOGmhmCKmEIs64cR4dG7M1rOIR8rnM1QymVrWRG7h/u17HNDfS29VwUacLE5Ag0rO9Z6AwjnsYUD+t7dd6t7Ll7c3QEn/3+MZNzHEbkoN2tg8iGIM5HoL0241IfO/cz7yfLGrmDWxEQZZGiwG1YcC5/BI87MkvmEgW/6lBydoc0XnHAbFm2w1ZO17qEvDEr8VkZYUjzwRjBDbdvstSTMgGM/RCbyvfMbZ0BVLpX8AT3JGB6e3/ABE8xbbBtFGcE5BgDLrrwIDAQAB";

    public static SetMPinEncryptedInfo encrypt(String mpin) throws GeneralSecurityException {
        return encrypt(null, mpin, PUBLIC_KEY);
    }

    public static SetMPinEncryptedInfo encrypt(String otp, String mpin, String publicKey) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey aesKey = generator.generateKey();
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        // The key text must be Base64 of an X.509 public key, and the receiver must decrypt with
        // the same OAEP SHA-1 and MGF1 settings.
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
        return new SetMPinEncryptedInfo(otp == null ? null : aes(aesKey, otp), aes(aesKey, mpin), Base64.getEncoder().encodeToString(rsa.doFinal(aesKey.getEncoded())));
    }

    private static String aes(SecretKey key, String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The buffer assumes the 12-byte IV that GCM generates on init. A 4-byte MPIN gives 4
        // bytes of ciphertext plus a 16-byte tag, so 32 bytes go to Base64.
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(12 + sealed.length).put(cipher.getIV()).put(sealed).array());
    }
}
