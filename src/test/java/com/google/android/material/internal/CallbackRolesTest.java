/*
 * Robolectric tests that drive several callback, constructor, logging, flow and executor entry
 * points and check what they report. Every test writes into the shared `calls` queue, and the
 * assertions compare its toString, so the order in which items arrive is what gets checked.
 * availabilityCheck first makes a real HTTP call, then feeds replies and a status straight into
 * `f` and `g`. checkoutResultsReachThePlugin follows the intent that the plugin starts into
 * CheckoutActivity and waits on the main looper until results come back. The remaining tests call
 * the same `a` class with other constructor arguments and compare its results with fixed expected
 * values.
 */
package com.google.android.material.internal;

import static org.junit.Assert.*;
import static android.net.NetworkCapabilities.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.payu.base.models.ErrorResponse;
import com.payubiz.payu_checkoutpro_flutter.c;
import com.payu.ui.view.activities.CheckoutActivity;
import com.phonepe.intent.sdk.api.PhonePe;
import core.LogSettings;
import injection.ServiceLocator;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackRolesTest {
    /**
     * Blocking, so a test can wait up to five seconds for an answer that arrives off the test
     * thread. Linked, so toString lists items in the order they were added, which every string
     * assertion relies on.
     */
    private final BlockingQueue<Object> calls = new LinkedBlockingQueue<>();
    /**
     * Both outcomes add `available` joined to `code`, for example true and "R1" give "trueR1". The
     * expected strings therefore check only that pair and cannot tell which method was called.
     */
    private final PhonePe.irjuc callback = new PhonePe.irjuc() {
        public void onSuccess(boolean available, String code) { calls.add(available + code); }
        public void onFailure(boolean available, String code) { calls.add(available + code); }
    };

    /**
     * The public constructor always throws. The construct test expects this exception to come back
     * as the cause of a RuntimeException.
     */
    public static class Throws { public Throws() { throw new IllegalStateException(); } }

    @Test
    public void availabilityCheck() throws Exception {
        server.StandInServer.start();
        PhonePe.checkAvailability("https://secure.payu.in/availability", callback); // the stand-in answers 400
        // If nothing arrives within five seconds, `answer` is null and the assertion below fails
        // with a "null" prefix.
        Object answer = calls.poll(5, TimeUnit.SECONDS);
        // One reply with code SUCCESS and responseCode R1, one FAILED reply, and one that is not
        // JSON. Only the first is expected to give "trueR1".
        for (String reply : new String[] {"{'code':'SUCCESS','data':{'available':true,'responseCode':'R1'}}", "{'code':'FAILED','data':{'available':true}}", "not json"}) {
            new a(callback, 0).f(reply);
        }
        new a(callback, 0).g(500, "x");
        // `answer` was already taken off the queue, so the string is that first item followed by
        // the four later entries: three from the `f` replies and one from `g(500)`.
        assertEquals("falseAPI_CALL_FAILED[trueR1, falseAPI_CALL_FAILED, falseAPI_CALL_FAILED, falseAPI_CALL_FAILED]", answer + "" + calls);
        CountDownLatch latch = new CountDownLatch(2);
        new a(latch, 9).f(null);
        new a(latch, 9).g(500, "x");
        // A count of zero means each of the two calls above, including `f(null)`, counted the
        // latch down once.
        assertEquals(0, latch.getCount());
    }

    @Test
    public void checkoutResultsReachThePlugin() throws Exception {
        server.StandInServer.start();
        c plugin = new c();
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.openCheckout(app, Map.of("amount", "10.00", "key", "k1", "txnid", "t1", "options", "UPI"));
        // Launches CheckoutActivity with the intent the plugin started from the host activity, so
        // the map's values reach it as extras.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        checkout.viewModel.payUpi("pay@bank");
        // Polls up to 200 times, 50 ms apart (about ten seconds). Each round idles the main looper
        // so posted results get delivered, and the loop stops once `plugin.sent` has its first
        // entry.
        for (int i = 0; i < 200 && plugin.sent.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        checkout.viewModel.cancel();
        CheckoutActivity.listener.onError(new ErrorResponse(1, "e"));
        // Element 0 of each sent entry is a method name. The expected order is the payment
        // failure, then the cancel, then the error passed directly to the listener.
        plugin.sent.forEach(call -> calls.add(call[0]));
        assertEquals("[onPaymentFailure, onPaymentCancel, onError]", calls.toString());
        assertTrue(plugin.sent.get(0)[1].toString().contains("pay@bank"));
    }

    @Test
    public void construct() throws Exception {
        assertTrue(new a(StringBuilder.class.getConstructor(), 6).construct() instanceof StringBuilder);
        assertTrue(assertThrows(RuntimeException.class, () -> new a(Throws.class.getConstructor(), 6).construct()).getCause() instanceof IllegalStateException);
        // A fully parameterized EnumSet type is expected to give an empty set of TimeUnit. The raw
        // and wildcard forms below carry no element type and are expected to throw
        // JsonIOException.
        assertEquals(EnumSet.noneOf(TimeUnit.class), new a(new TypeToken<EnumSet<TimeUnit>>() {}.getType(), 7).construct());
        assertThrows(JsonIOException.class, () -> new a(EnumSet.class, 7).construct());
        assertThrows(JsonIOException.class, () -> new a(new TypeToken<EnumSet<?>>() {}.getType(), 7).construct());
    }

    @Test
    public void logGates() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("logs", 0);
        a logger = new a(0);
        String[] enabled = {"areWebLogsEnabled", "areWebLogsEnabled", "areAndroidLogsEnabled"};
        // Three rounds: round 0 registers no LogSettings, round 1 registers settings with the web
        // flag, and round 2 with the Android flag. Both levels are set to 1 in every round.
        for (int i = 0; i < 3; i++) {
            ServiceLocator.getInstance().put(LogSettings.class, i == 0 ? null : new LogSettings(prefs));
            // clear() drops the previous round's flag. commit() writes synchronously, so the
            // settings see the new values before the loggers run.
            prefs.edit().clear().putBoolean(enabled[i], true).putInt("webLogsLevel", 1).putInt("androidLogsLevel", 1).commit();
            // Clears the log so each round counts only its own WebViewConsole entries.
            ShadowLog.clear();
            logger.logWebError(1, "m", "s");
            logger.logWebWarning(1, "m", "s");
            logger.logWebInfo(1, "m", "s");
            logger.logWebInfoMessage(1, "m", "s");
            logger.logWebDebug(1, "m", "s");
            List<Object> out = new ArrayList<>(List.of(logger.isAndroidLogsEnabled(0), logger.isAndroidLogsEnabled(1)));
            ShadowLog.getLogsForTag("WebViewConsole").forEach(item -> out.add(item.type));
            calls.add(out);
        }
        // 6, 5 and 4 are the android.util.Log priorities ERROR, WARN and INFO. Round 1 is
        // therefore expected to log four of the five calls with no DEBUG entry, while rounds 0 and
        // 2 log nothing to that tag.
        assertEquals("[[false, false], [false, false, 6, 5, 4, 4], [false, true]]", calls.toString());
    }

    @Test
    public void collectTransportsAndPools() throws Exception {
        // add on a linked queue returns true, so the collector always returns Unit.INSTANCE and
        // never suspends.
        FlowCollector<Object> collector = (value, cont) -> calls.add(value) ? Unit.INSTANCE : null;
        Continuation<Unit> done = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        new a((FlowCollector<Object> out, Continuation<? super Unit> c) -> {
            out.emit(1, c);
            out.emit(2, c);
            return out.emit(3, c);
        }).collect(collector, done);
        assertEquals("[1, 2, 3]", calls.toString());
        // An exception thrown inside the block is expected to propagate out of collect unchanged.
        assertThrows(IllegalStateException.class, () -> new a((FlowCollector<Object> out, Continuation<? super Unit> c) -> {
            throw new IllegalStateException();
        }).collect(collector, done));
        // Builder is NetworkCapabilities.Builder, reached through the static import. It is reused,
        // so the second build carries both added transports as well as the internet capability.
        Builder net = new Builder().addCapability(NET_CAPABILITY_INTERNET);
        assertEquals("[other] [wifi, vpn] [none]", a.buildTransportNames(net.build()) + " "
                + a.buildTransportNames(net.addTransportType(TRANSPORT_WIFI).addTransportType(TRANSPORT_VPN).build()) + " " + a.buildTransportNames(null));
        // Emptied so the poll below receives only the pool thread's name.
        calls.clear();
        ((ThreadPoolExecutor) new a(new okhttp3.internal.a("pool")).getTarget()).execute(() -> calls.add(Thread.currentThread().getName()));
        // The task must run on a thread named "pool", the name given to the thread factory.
        assertEquals("pool", calls.poll(5, TimeUnit.SECONDS));
        assertEquals(Set.of(), new a(18).getTarget());
    }
}
