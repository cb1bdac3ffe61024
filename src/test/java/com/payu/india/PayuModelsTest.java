package com.payu.india;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.payu.base.models.ErrorResponse;
import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.india.Model.CardInformation;
import com.payu.india.Model.Olw.*;
import com.payu.india.Model.binBaseDetails.*;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.validateOffer.*;
import com.payu.india.Tasks.V2ApiTask;
import com.payu.paymentparamhelper.*;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.ui.model.listeners.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.*;
import java.util.*;
import java.util.stream.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayuModelsTest implements V2ApiResponseListener, PayUCheckoutProListener {
    private HashMap<String, Object> asked;
    private PayUHashGenerationListener receiver;
    private String answer;

    public void onV2ApiSuccess(String response) { answer = "ok " + response; }
    public void onV2ApiError(String errorMessage) { answer = "error " + errorMessage; }
    public void generateHash(HashMap<String, Object> map, PayUHashGenerationListener listener) { asked = map; receiver = listener; }
    public void onPaymentSuccess(Object r) {}
    public void onPaymentFailure(Object r) {}
    public void onPaymentCancel(boolean b) {}
    public void onError(ErrorResponse e) {}

    @Test
    public void mpinRequests() throws Exception {
        SendOtpRequest otp = new SendOtpRequest.Builder().setClientTxnId("T1").setRequestDateTime("2024-05-01").setCustomerMobile("9999999999").build();
        JSONObject set = new JSONObject(new SetMPinRequest.Builder().setOtp("123456").setNewMpin("4321").setDeviceId("dev-1").setAction("SET").setSendOtpRequest(otp).build().getJson());
        JSONObject verify = new JSONObject(new VerifyMPinRequest.Builder().setMPin("4321").setSendOtpRequest(otp).build().getJson());
        assertEquals("T1 2024-05-01 9999999999 dev-1 SET", fields(set, "clientTxnId", "requestDateTime", "customerMobile", "deviceId", "action"));
        // Decoded lengths: IV + cipher text + tag, and one RSA-2048 block.
        assertEquals("34 32 256 32 256", Stream.of(set.get("otp"), set.get("newMpin"), set.get("key"), verify.get("mpin"), verify.get("key"))
                .map(v -> decode((String) v).length + "").collect(Collectors.joining(" ")));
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
    public void binDetails() throws Exception {
        JSONObject json = new JSONObject(new BinBaseDetailsRequest.Builder("5123456789012346").setSource("app").setIsSITxn(true).setPricingCFEnable(true)
                .setFreeTrial(false).setCompoundingPercentage("").setValidateOfferRequest(new ValidateOfferRequest("OFF1", "100", "tok"))
                .setSiDetails(new SIParamsDetails("100", "MONTHLY", 1, "2024-05-01", "2025-05-01")).build().getJson());
        assertEquals("APP true true 0 null OFF1 MONTHLY", fields(json, "source", "isSITxn", "isPricingCFEnable", "freeTrial", "compoundingPercentage")
                + " " + fields(json.getJSONObject("validateOfferRequest"), "offerKey") + " " + fields(json.getJSONObject("si_details"), "billingCycle"));
        assertEquals("1", fields(new JSONObject(new BinBaseDetailsRequest.Builder("4111").setSource("web").setFreeTrial(true).build().getJson()), "freeTrial"));

        BinBaseDetailsResponse response = new BinBaseDetailsResponse();
        response.setCardInformation(new CardInformation("MAST", "CC", "HDFC", true, false));
        response.setValidateOfferDetails(new ValidateOfferDetails("OFF1", true, 10.5, null));
        response.setConvFeeChargesMap(new HashMap<>(Map.of("CC", new FetchConvFeeCombinations(1.5, 0.27), "DC", new FetchConvFeeCombinations(2, 0.36))));
        response.setConvFeeSIChargesMap(new HashMap<>());
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(new Gson().toJsonTree(response), new Gson().toJsonTree(BinBaseDetailsResponse.CREATOR.createFromParcel(parcel)));
    }

    @Test
    public void v2CallSignedAndErrorReachListener() throws Exception {
        StandInServer.start();
        V2ApiTask task = new V2ApiTask("https://info.payu.in/v2/binBaseDetails", this);
        int sent = StandInServer.requests.size();
        task.execute("key1", new BinBaseDetailsRequest.Builder("5123456789012346").setSource("app").build(), this);
        assertEquals(sent, StandInServer.requests.size());
        HashMap<String, String> signature = new HashMap<>();
        signature.put((String) asked.get("hashName"), "sig1");
        assertEquals("ok {\"cardInformation\":{\"cardBin\":\"512345\",\"cardScheme\":\"MAST\"}}", call(signature));
        StandInServer.Request request = StandInServer.requests.get(sent);
        assertEquals("sig1 " + asked.get("hashString"), request.headers.getFirst("signature") + " " + request.body);

        task.execute("key1", new BinBaseDetailsRequest.Builder("4111").setSource("app").build(), this);
        assertEquals("error {\"code\":\"request_invalid\",\"message\":\"signature header missing\"}", call(new HashMap<>()));
    }

    private String call(HashMap<String, String> signature) throws InterruptedException {
        answer = null;
        receiver.onHashGenerated(signature);
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return answer;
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
