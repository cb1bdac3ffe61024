package com.cashfree.pg.core.hidden.network;

import static org.junit.Assert.*;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.hidden.network.request.*;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.payment.model.request.*;
import com.cashfree.pg.network.*;

import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubsNetworkTest {
    /** What a listener heard, in order; "main " marks a call on the test's thread. */
    public static final class Heard implements ResponseListener, ISubsReconResponseListener {
        public final List<String> calls = new CopyOnWriteArrayList<>();
        final Thread test = Thread.currentThread();

        public void add(String call) { calls.add((Thread.currentThread() == test ? "main " : "") + call); }
        public void onErrorAfterRetry() { add("afterRetry"); }
        public void onError(byte[] s) { add("error " + new String(s)); }
        public void onResponse(byte[] s) { add(new String(s)); }
        public void onNetworkNotConnected() { add("offline"); }
        public void onSuccess(SubsReconResponse r) { add(r.getSubsSessionId() + " " + r.getPaymentStatus()); }
        public void onFailure() { add("failure"); }
    }

    public static INetworkDetails details(boolean online) {
        return new INetworkDetails() {
            public Map<String, String> getDefaultHeaders() { return new HashMap<>(Map.of("x-sdk", "t")); }
            public boolean checkConnection() { return online; }
        };
    }

    public static List<StandInServer.Request> sent(ExecutorService executor, int before) throws Exception {
        executor.shutdown();
        assertTrue(executor.awaitTermination(60, TimeUnit.SECONDS));
        return StandInServer.requests.subList(before, StandInServer.requests.size());
    }

    @Test
    public void paymentsPostTheirMethodWithSubscriptionHeaders() throws Exception {
        StandInServer.start();
        int before = StandInServer.requests.size();
        CFPersistence.getInstance().setPaymentSessionID("sess-1");
        CFSession session = new CFSession("sess-1", CFSession.Environment.SANDBOX);
        CFSubsUpi upi = new CFSubsUpi("a@upi");
        InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> collect = new InitiateSubsPaymentRequest<>(session, new SubsUpiCollectPaymentRequest(upi), "DROP");
        assertEquals(collect.toJSON().getJSONObject("payment_method").toString(), collect.toMap().get("payment_method"));
        assertTrue(collect.getDescription().matches("(?s).*sess-1.*a@upi.*DROP.*") && collect.getEnvironment() == session.getCFEnvironment());

        Heard heard = new Heard();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new SubsUpiCollectNetworkRequest(executor).execute(collect, details(true), heard);
        new SubsCardNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session, new SubsCardPaymentRequest("4111111111111111", "A B", "12", "30", "123"), ""), details(true), heard);
        new SubsNetBankingNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session, new SubsNetBankingPaymentRequest("3003"), ""), details(true), heard);
        new SubsUpiIntentNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session, new SubsUpiIntentPaymentRequest(upi), ""), details(true), heard);
        new SubsUpiCollectNetworkRequest(executor).execute(collect, details(false), heard);
        List<StandInServer.Request> sent = sent(executor, before);

        assertEquals(collect.toJSON().toString(), sent.get(0).body);
        String[] methods = {"upi", "card", "netbanking", "upi"};
        for (int i = 0; i < 4; i++) {
            StandInServer.Request r = sent.get(i);
            assertEquals("POST sandbox.cashfree.com /pg/sdk/subscriptions/payment/app sess-1 2025-01-01 t " + methods[i],
                    String.join(" ", r.method, r.host, r.path, r.headers.getFirst("x-sub-session-id"), r.headers.getFirst("x-api-version"),
                            r.headers.getFirst("x-sdk"), new JSONObject(r.body).getJSONObject("payment_method").keys().next()));
            assertEquals(methods[i], new JSONObject(heard.calls.get(i)).getString("payment_method"));
        }
        assertEquals("upi://mandate?vpa=a@upi&ref=sess-1", new JSONObject(heard.calls.get(3)).getJSONObject("data").getString("uri"));
        assertEquals(List.of("offline"), heard.calls.subList(4, 5));
    }

    @Test
    public void reconciliationReachesItsListener() throws Exception {
        StandInServer.start();
        int before = StandInServer.requests.size();
        Heard heard = new Heard();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch hold = new CountDownLatch(1);
        executor.execute(() -> { try { hold.await(); } catch (InterruptedException ignored) { } });
        SubsReconRequestHandler handler = SubsReconRequestHandler.GET(new CFSession("sess-1", CFSession.Environment.SANDBOX), executor);
        handler.execute(details(true), heard);
        SubsReconRequestHandler.GET(new CFSession(null, CFSession.Environment.PRODUCTION), executor).execute(details(true), heard);
        SubsReconRequestHandler.GET(new CFSession("s2", null), executor).execute(details(false), heard);
        SubsReconRequestHandler cancelled = SubsReconRequestHandler.GET(new CFSession("s3", null), executor);
        cancelled.execute(details(true), heard);
        cancelled.cancel();
        hold.countDown();
        List<StandInServer.Request> sent = sent(executor, before);
        assertEquals(List.of("sess-1 PENDING", "failure"), heard.calls);
        assertEquals("GET sandbox.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/sess-1 api.cashfree.com 2",
                sent.get(0).method + " " + sent.get(0).host + sent.get(0).path + " " + sent.get(1).host + " " + sent.size());

        handler.onResponse("[1]".getBytes());
        handler.onResponse("{}".getBytes());
        assertEquals(2, heard.calls.size());
        assertEquals(2, ShadowLog.getLogsForTag("SubsReconRequestHandler").size());
    }

    @Test
    public void retriesAreBounded() throws Exception {
        StandInServer.start();
        int before = StandInServer.requests.size();
        Heard heard = new Heard();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        String[] urls = {"https://sandbox.cashfree.com/pg/sdk/subscriptions/payment/app", "https://127.0.0.1:1/", "https://127.0.0.1:1/"};
        for (int i = 0; i < 3; i++) {
            NetworkRequest request = new NetworkRequest("t", ContentType.APPLICATION_JSON, new GETApi(), executor) {
                public String getDescription() { return "t"; }
            };
            request.setResponseListener(heard);
            request.execute(urls[i], null, new HashMap<>(), i < 2, Set.of(400));
        }
        assertEquals(3, sent(executor, before).size());
        assertTrue(heard.calls.get(0).startsWith("error {\"code\":\"request_invalid\""));
        assertEquals("afterRetry", heard.calls.get(1));
        assertTrue(heard.calls.get(2).startsWith("error {\"code\":\"network_error\""));
    }
}
