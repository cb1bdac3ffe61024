package com.cashfree.pg.core.hidden.payment.handler;

import static org.junit.Assert.assertEquals;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.*;
import com.cashfree.pg.core.api.utils.*;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.network.SubsNetworkTest;

import java.util.Base64;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentHandlerTest {
    @Test
    public void upiIntentGoesToTheAppOrWebVerificationOrFailure() throws Exception {
        StandInServer.start();
        SubsNetworkTest.Heard heard = new SubsNetworkTest.Heard();
        InitiatePaymentListener listener = new InitiatePaymentListener() {
            public void onSubsUpiIntent(String upiId, String uri) { heard.add(upiId + " " + uri); }
            public void onSubsWebVerification() { heard.add("web"); }
        };
        CFSubscriptionCallbackUtil.setCallback(r -> heard.add(r.getCode() + " " + r.getMessage()));
        String uri = "upi://mandate?vpa=a@upi&ref=sess-1", error = "request_invalid, message=x-sub-session-id and x-api-version headers are required";
        String[] expected = {"main a@upi " + uri + uri, "web" + uri, "main " + error.replace(", message=", " ") + null};
        String e = "[INITIATED={}, API_INITIATED={}, ";
        String[] events = {e + "API_SUCCESSFUL={}]", e + "API_SUCCESSFUL={}, VERIFY_SENT={}]", e + "FAILURE={code=" + error + "}]"};
        for (int i = 0; i < 3; i++) {
            AnalyticsUtil.EVENTS.clear();
            CFPersistence.getInstance().storeURL(null);
            CFPersistence.getInstance().setPaymentSessionID(i < 2 ? "sess-1" : null);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            CFSession session = new CFSession("sess-1", i == 0 ? CFSession.Environment.PRODUCTION : CFSession.Environment.SANDBOX);
            CFSubsUpiIntentPaymentHandler.GET(new CFSubsUpiPayment(session, new CFSubsUpi("a@upi"), ""), new NetworkService(SubsNetworkTest.details(true), executor)).initiatePayment(listener);
            SubsNetworkTest.sent(executor, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], heard.calls.get(i) + CFPersistence.getInstance().getURL());
            assertEquals(events[i], AnalyticsUtil.EVENTS.toString().replace("SUBSCRIPTION_UPI_INTENT_PAYMENT_", ""));
        }
    }

    @Test
    public void integrityTokenIsKeptFromTheServiceAnswer() {
        GooglePlayIntegrityHandler handler = new GooglePlayIntegrityHandler("n-1");
        handler.requestToken(Runnable::run);
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString("standin:n-1".getBytes()), handler.token);
    }
}
