package com.payu.india;

import static org.junit.Assert.assertEquals;

import com.payu.india.Interfaces.V2ApiResponseListener;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsRequest;
import com.payu.india.Tasks.V2ApiTask;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class V2ApiTaskTest implements V2ApiResponseListener, PayUCheckoutProListener {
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
    public void signedCallAndErrorReachListener() throws Exception {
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
}
