/*
 * Tests the subscription payment network layer against StandInServer, with the test class acting
 * as every listener. Each callback appends a line to calls, prefixed "main " when it arrives on
 * the test thread, so the assertions check both what was reported and on which thread. Requests
 * run on single-thread executors that sent() drains, and the recorded server requests and calls
 * are then compared in order. The cases cover UPI collect, card and net-banking posts, UPI intent
 * outcomes, reconciliation, connection failures with and without retry, and the integrity token.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import static org.junit.Assert.*;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.*;
import com.cashfree.pg.core.api.utils.*;
import com.cashfree.pg.core.hidden.network.*;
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
import org.robolectric.shadows.*;

import server.StandInServer;

/** Hears every listener: "main " marks a call on the test's thread. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentTest implements ResponseListener, ISubsReconResponseListener, InitiatePaymentListener {
    /**
     * A thread-safe list, because callbacks arrive on executor threads while the test reads the
     * list.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * The thread that built this instance, taken as the test's thread for the "main " prefix.
     */
    final Thread test = Thread.currentThread();

    void add(String call) { calls.add((Thread.currentThread() == test ? "main " : "") + call); }
    public void onErrorAfterRetry() { add("afterRetry"); }
    /**
     * The bytes are turned into text with the platform's default charset.
     */
    public void onError(byte[] s) { add("error " + new String(s)); }
    public void onResponse(byte[] s) { add(new String(s)); }
    public void onNetworkNotConnected() { add("offline"); }
    public void onSuccess(SubsReconResponse r) { add(r.getSubsSessionId() + " " + r.getPaymentStatus()); }
    public void onFailure() { add("failure"); }
    public void onSubsUpiIntent(String upiId, String uri) { add(upiId + " " + uri); }
    public void onSubsWebVerification() { add("web"); }

    static INetworkDetails details(boolean online) {
        return new INetworkDetails() {
            // A fresh mutable map is returned on each call, so a caller that adds headers does not
            // change later results.
            public Map<String, String> getDefaultHeaders() { return new HashMap<>(Map.of("x-sdk", "t")); }
            // details(false) sends a request down the offline path.
            public boolean checkConnection() { return online; }
        };
    }

    /**
     * Shuts the executor down and waits up to 60 s so every queued request has finished; the
     * result is a view of the requests recorded from index before onward, and the executor cannot
     * be reused afterwards.
     */
    static List<StandInServer.Request> sent(ExecutorService executor, int before) throws Exception {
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
        InitiateSubsPaymentRequest<SubsUpiCollectPaymentRequest> collect = new InitiateSubsPaymentRequest<>(session, new SubsUpiCollectPaymentRequest(new CFSubsUpi("a@upi")), "DROP");
        // The map form carries payment_method as the string form of the JSON object.
        assertEquals(collect.toJSON().getJSONObject("payment_method").toString(), collect.toMap().get("payment_method"));
        // The description must name the session, the UPI id and the source, in that order.
        assertTrue(collect.getDescription().matches("(?s).*sess-1.*a@upi.*DROP.*") && collect.getEnvironment() == session.getCFEnvironment());

        // A single thread runs the four requests in the order they were submitted, which the index
        // checks below rely on.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        new SubsUpiCollectNetworkRequest(executor).execute(collect, details(true), this);
        new SubsCardNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session, new SubsCardPaymentRequest("4111", "A", "12", "30", "123"), ""), details(true), this);
        new SubsNetBankingNetworkRequest(executor).execute(new InitiateSubsPaymentRequest<>(session, new SubsNetBankingPaymentRequest("3003"), ""), details(true), this);
        // This offline run is checked only through the "offline" entry at index 3 of calls.
        new SubsUpiCollectNetworkRequest(executor).execute(collect, details(false), this);
        List<StandInServer.Request> sent = sent(executor, before);
        String[] methods = {"upi", "card", "netbanking"};
        for (int i = 0; i < 3; i++) {
            StandInServer.Request r = sent.get(i);
            // Each request is expected to be a POST to the sandbox subscription payment path, with
            // the session and version headers, the default x-sdk header, and the method as the
            // first key under payment_method.
            assertEquals("POST sandbox.cashfree.com /pg/sdk/subscriptions/payment/app sess-1 2025-01-01 t " + methods[i],
                    String.join(" ", r.method, r.host, r.path, r.headers.getFirst("x-sub-session-id"), r.headers.getFirst("x-api-version"),
                            r.headers.getFirst("x-sdk"), new JSONObject(r.body).getJSONObject("payment_method").keys().next()));
            // These entries carry no "main " prefix, so they arrived on the executor thread, and
            // they echo the method that was sent.
            assertEquals(methods[i], new JSONObject(calls.get(i)).getString("payment_method"));
        }
        assertEquals("offline", calls.get(3));
    }

    @Test
    public void upiIntentGoesToTheAppOrWebVerificationOrFailure() throws Exception {
        StandInServer.start();
        CFSubscriptionCallbackUtil.setCallback(r -> add(r.getCode() + " " + r.getMessage()));
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(start.DropCheckoutStart.start("SANDBOX", "sess-1")); // gives it back
        String uri = "upi://mandate?vpa=a@upi&ref=sess-1", error = "x-sub-session-id and x-api-version headers are required";
        // Each expectation is the recorded call followed by the stored URL: production opens the
        // app on the test thread, sandbox reports web verification off it, and a missing session
        // fails through the callback and leaves the URL null.
        String[] expected = {"main a@upi " + uri + uri, "web" + uri, "main request_invalid " + error + null};
        // The shared prefix of the expected analytics events, whose common event-name prefix is
        // stripped before the comparison.
        String e = "[INITIATED={}, API_INITIATED={}, ";
        String[] events = {e + "API_SUCCESSFUL={}]", e + "API_SUCCESSFUL={}, VERIFY_SENT={}]", e + "FAILURE={message=" + error + ", code=request_invalid}]"};
        for (int i = 0; i < 3; i++) {
            AnalyticsUtil.EVENTS.clear();
            // The stored URL and session are reset for each case so that nothing carries over
            // between cases.
            CFPersistence.getInstance().storeURL(null);
            // The third case runs with no stored session ID, which is expected to give
            // request_invalid.
            CFPersistence.getInstance().setPaymentSessionID(i < 2 ? "sess-1" : null);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            CFSession session = new CFSession("sess-1", i == 0 ? CFSession.Environment.PRODUCTION : CFSession.Environment.SANDBOX);
            CFSubsUpiIntentPaymentHandler.GET(new CFSubsUpiPayment(session, new CFSubsUpi("a@upi"), ""), new NetworkService(details(true), executor)).initiatePayment(this);
            // Used only to wait for the request to finish; the returned list is ignored.
            sent(executor, 0);
            // Delivers callbacks posted to the main looper before the checks.
            ShadowLooper.idleMainLooper();
            assertEquals(expected[i], calls.get(i) + CFPersistence.getInstance().getURL());
            assertEquals(events[i], AnalyticsUtil.EVENTS.toString().replace("SUBSCRIPTION_UPI_INTENT_PAYMENT_", ""));
        }
    }

    @Test
    public void reconciliationReachesItsListener() throws Exception {
        StandInServer.start();
        int before = StandInServer.requests.size();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        SubsReconRequestHandler handler = SubsReconRequestHandler.GET(new CFSession("sess-1", CFSession.Environment.SANDBOX), executor);
        // Expected to report "sess-1 PENDING" off the test thread.
        handler.execute(details(true), this);
        // A null session is still expected to send a request, to the production host, and then to
        // report failure.
        SubsReconRequestHandler.GET(new CFSession(null, CFSession.Environment.PRODUCTION), executor).execute(details(true), this);
        // Offline, this is expected to report failure without sending a request.
        SubsReconRequestHandler.GET(new CFSession("s2", null), executor).execute(details(false), this);
        SubsReconRequestHandler cancelled = SubsReconRequestHandler.GET(new CFSession("s3", null), executor);
        // Cancelled before it runs, so neither a request nor a callback is expected from it.
        cancelled.cancel();
        cancelled.execute(details(true), this);
        List<StandInServer.Request> sent = sent(executor, before);
        // Called on the test thread with a body that is a JSON array, which is expected to end in
        // failure and leave one log under the handler's tag.
        handler.onResponse("[1]".getBytes());
        assertEquals(List.of("sess-1 PENDING", "failure", "failure", "main failure"), calls);
        // Only two requests are expected: the sandbox GET for sess-1 and one to the production
        // host.
        assertEquals("GET sandbox.cashfree.com/pg/sdk/subscriptions/payments/reconciliations/app/sess-1 api.cashfree.com 2 1",
                sent.get(0).method + " " + sent.get(0).host + sent.get(0).path + " " + sent.get(1).host + " " + sent.size() + " "
                        + ShadowLog.getLogsForTag("SubsReconRequestHandler").size());
    }

    @Test
    public void failedConnectionsAreRetriedAFewTimes() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        for (boolean retry : new boolean[] {true, false}) {
            NetworkRequest request = new NetworkRequest("t", ContentType.APPLICATION_JSON, new GETApi(), executor) {
                public String getDescription() { return "t"; }
            };
            request.setResponseListener(this);
            // Nothing is expected to answer on port 1 of the loopback address, so the connection
            // fails; the flag then decides between onErrorAfterRetry and onError.
            request.execute("https://127.0.0.1:1/", null, new HashMap<>(), retry, Set.of());
        }
        sent(executor, 0);
        // The single executor runs both requests in order, so the retry case's outcome comes
        // first.
        assertEquals("afterRetry", calls.get(0));
        // Without retry, the error body is expected to be JSON with the code network_error.
        assertTrue(calls.get(1).startsWith("error {\"code\":\"network_error\""));
    }

    @Test
    public void integrityTokenIsKeptFromTheServiceAnswer() {
        GooglePlayIntegrityHandler handler = new GooglePlayIntegrityHandler("n-1");
        // An inline executor, so the token is already set when requestToken returns.
        handler.requestToken(Runnable::run);
        // The expected token is the nonce behind a fixed prefix, encoded as URL-safe Base64
        // without padding.
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString("standin:n-1".getBytes()), handler.token);
    }
}
