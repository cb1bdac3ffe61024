package com.payu.india;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.payu.india.Model.CardInformation;
import com.payu.india.Model.Olw.*;
import com.payu.india.Model.binBaseDetails.*;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.validateOffer.*;
import com.payu.paymentparamhelper.*;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.*;
import java.util.*;
import java.util.stream.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

@RunWith(RobolectricTestRunner.class)
public class PayuModelsTest {
    @Test
    public void mpinRequests() throws Exception {
        SendOtpRequest otp = new SendOtpRequest.Builder().setClientTxnId("T1").setRequestDateTime("2024-05-01").setCustomerMobile("9999999999").build();
        JSONObject set = new JSONObject(new SetMPinRequest.Builder().setOtp("123456").setNewMpin("4321").setDeviceId("dev-1").setAction("SET").setSendOtpRequest(otp).build().getJson());
        JSONObject verify = new JSONObject(new VerifyMPinRequest.Builder().setMPin("4321").setDeviceId("dev-1").setSendOtpRequest(otp).build().getJson());
        assertEquals("T1 2024-05-01 9999999999 dev-1 SET", fields(set, "clientTxnId", "requestDateTime", "customerMobile", "deviceId", "action"));
        // Base64 of IV + cipher text + tag (12 + n + 16 bytes), and of one RSA-2048 block
        assertEquals("34 32 256 32 256", Stream.of(set.get("otp"), set.get("newMpin"), set.get("key"), verify.get("mpin"), verify.get("key"))
                .map(v -> String.valueOf(decode((String) v).length)).collect(Collectors.joining(" ")));
        assertEquals("{}", new SetMPinRequest.Builder().setOtp("123456").setNewMpin("4321").build().getJson());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        SetMPinEncryptedInfo info = EncryptionUtils.encrypt("123456", "4321", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        Key aes = new SecretKeySpec(rsa.doFinal(decode(info.getEncryptedAesKey())), "AES");
        assertEquals("123456 4321", open(aes, info.getOtp()) + " " + open(aes, info.getmPin()));
    }

    @Test
    public void binDetailsRequest() throws Exception {
        JSONObject json = new JSONObject(new BinBaseDetailsRequest.Builder("5123456789012346").setSource("app").setIsSITxn(true).setPricingCFEnable(true)
                .setFreeTrial(false).setCompoundingPercentage("").setValidateOfferRequest(new ValidateOfferRequest("OFF1", "100", "tok"))
                .setSiDetails(new SIParamsDetails("100", "MONTHLY", 1, "2024-05-01", "2025-05-01")).build().getJson());
        assertEquals("APP true true 0 null", fields(json, "source", "isSITxn", "isPricingCFEnable", "freeTrial", "compoundingPercentage"));
        assertEquals("OFF1 MONTHLY", fields(json.getJSONObject("validateOfferRequest"), "offerKey") + " " + fields(json.getJSONObject("si_details"), "billingCycle"));
        json = new JSONObject(new BinBaseDetailsRequest.Builder("4111").setSource("web").setFreeTrial(true).setCompoundingPercentage("2.5").build().getJson());
        assertEquals("1 2.5 false null null", fields(json, "freeTrial", "compoundingPercentage", "isSITxn", "validateOfferRequest", "si_details"));
    }

    @Test
    public void binDetailsResponseParcel() {
        BinBaseDetailsResponse response = new BinBaseDetailsResponse();
        response.setCardInformation(new CardInformation("MAST", "CC", "HDFC", true, false));
        response.setValidateOfferDetails(new ValidateOfferDetails("OFF1", true, 10.5, null));
        HashMap<String, FetchConvFeeCombinations> charges = new HashMap<>();
        charges.put("CC", new FetchConvFeeCombinations(1.5, 0.27));
        charges.put("DC", new FetchConvFeeCombinations(2, 0.36));
        response.setConvFeeChargesMap(charges);
        response.setConvFeeSIChargesMap(new HashMap<>());
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(new Gson().toJsonTree(response), new Gson().toJsonTree(BinBaseDetailsResponse.CREATOR.createFromParcel(parcel)));
    }

    private static String fields(JSONObject json, String... keys) {
        return Stream.of(keys).map(k -> String.valueOf(json.opt(k))).collect(Collectors.joining(" "));
    }

    private static byte[] decode(String base64) {
        return Base64.getDecoder().decode(base64);
    }

    private static String open(Key key, String base64) throws Exception {
        byte[] sealed = decode(base64);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, sealed, 0, 12));
        return new String(cipher.doFinal(sealed, 12, sealed.length - 12), "UTF-8");
    }
}
