/*
 * Robolectric tests that build q with a target and an int kind, run it at once, and check what
 * each kind leaves on its target; the last test also covers s, static helpers of v and fresh x
 * instances. Most assertions pack several expected values into one string or list, so a single
 * mismatch shows them all together.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.window.OnBackInvokedDispatcher;

import androidx.media3.common.audio.g;
import androidx.media3.common.util.*;
import androidx.media3.exoplayer.audio.*;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.persistence.h;

import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Cases of q, s, v and x on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class QTest {
    /**
     * The Robolectric application context, which all tests share for system services, receivers
     * and the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * run() is called directly, so each case runs synchronously on the test thread.
     */
    private static void run(Object target, int kind) {
        new q(target, kind).run();
    }

    @Test
    public void runsOnceAndRecreatesOnlyRunningActivities() {
        r executor = new r();
        int[] runs = {0};
        executor.b = () -> runs[0]++;
        run(executor, 0);
        run(executor, 0);
        // Two runs of kind 0 on the same r are expected to call b only once.
        assertEquals(1, runs[0]);
        executor.b = () -> { throw new IllegalStateException(); };
        // An exception from b reaches the caller, and b is expected to still be set afterwards.
        assertThrows(IllegalStateException.class, () -> run(executor, 0));
        assertNotNull(executor.b);

        var running = Robolectric.buildActivity(Activity.class).setup().get();
        var finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // Kind 2 on a running activity is expected to end in its destruction, while the already
        // finishing one stays undestroyed.
        run(running, 2);
        run(finishing, 2);
        // Lets work posted to the main looper run before the two flags are read.
        ShadowLooper.idleMainLooper();
        assertEquals("true false", running.isDestroyed() + " " + finishing.isDestroyed());
    }

    @Test
    public void networkChangeReportsOnceAndStoresOtherTypes() {
        var telephony = shadowOf(context.getSystemService(android.telephony.TelephonyManager.class));
        // The country starts as "in" and is changed to "us" after each run.
        telephony.setNetworkCountryIso("in");
        var meter = new androidx.media3.exoplayer.upstream.g(context);
        var holder = new androidx.media3.common.util.r(new androidx.media3.exoplayer.upstream.f(meter));
        meter.i = 99;
        // Types 2, 1, 2 and 2 are run in turn, with meter.e set true after the first run.
        for (int type : new int[] {2, 1, 2, 2}) {
            holder.c.a = type;
            run(holder, 6);
            meter.e = true;
            telephony.setNetworkCountryIso("us");
        }
        // Expects n to be 2, o to be "IN", and two stored rows, holding 99 and then 0 at index 1,
        // with meter.a(2) at index 2 of the second row.
        assertEquals("2 IN 2 99 0 " + meter.a(2), meter.n + " " + meter.o + " " + meter.c.size() + " " + meter.c.get(0)[1] + " " + meter.c.get(1)[1] + " " + meter.c.get(1)[2]);
    }

    @Test
    public void fontMetadataLoadsOrTheFetchFails() throws Exception {
        // A three-byte temp file, whose URI the first run reads.
        var font = Files.write(Files.createTempFile(null, null), new byte[] {1, 2, 3});
        g loaded = new g();
        run(new androidx.emoji2.text.q(context, Uri.fromFile(font.toFile()), loaded), 3);
        assertArrayEquals(new byte[] {1, 2, 3}, loaded.a.b);
        g failed = new g();
        run(new androidx.emoji2.text.q(context, Uri.parse("file:///no.ttf"), failed), 3);
        // A missing file is expected to leave this message in failed.b instead of any data.
        assertEquals("fetchFonts result is not OK. (1)", failed.b.getMessage());
    }

    @Test
    public void otherCasesActOnTheirStandIns() throws Exception {
        var events = new ArrayList<>();
        // Runnable::run is an inline executor, so nothing x is handed waits on another thread.
        var reporter = new x(Runnable::run, null);
        reporter.d.add((Runnable) () -> events.add("waiting"));
        var player = new androidx.media3.exoplayer.F(context);
        var collector = new androidx.media3.exoplayer.analytics.e();
        // This consumer records values into events after "drawn" and "waiting"; the second m has
        // no consumer and has d set.
        collector.f.a.add(new m((java.util.function.Consumer<Object>) events::add));
        var released = new m(null);
        released.d = true;
        collector.f.a.add(released);
        var listener = new androidx.media3.exoplayer.M(player, collector);
        var noisy = new androidx.browser.customtabs.i(context, listener);
        // Registered here so that the expected empty receiver list shows a run removed it.
        context.registerReceiver((BroadcastReceiver) noisy.c, new IntentFilter("noisy"));
        noisy.a_3 = true;
        var renderer = new N();
        var sink = new L(new AudioSinkListener(renderer));
        // Preset so that the expected 0L shows a run reset it.
        sink.a0 = 300_000;
        var session = new androidx.media3.exoplayer.drm.j();
        var thread = new HandlerThread("playback");
        // Started so that a run can act on a live thread; the join below lets it end before
        // isAlive is read.
        thread.start();
        var source = new androidx.media3.exoplayer.smoothstreaming.c();
        var release = new androidx.media3.exoplayer.video.c();
        var video = new androidx.media3.exoplayer.video.s();
        var store = new h();
        // Expected back in initializer.e once kind 24 has run.
        store.a.add("events");
        var initializer = new k(store);
        var installations = new com.google.firebase.installations.FirebaseInstallations();
        var codec = new androidx.media3.exoplayer.mediacodec.g();
        // codec is run three times with kind 13, starting from l at 2, and is then expected to
        // have b at 1 and n set.
        codec.l = 2;

        Object[] targets = {new w(reporter, () -> events.add("drawn")), noisy.c, noisy, player, listener, collector.f, collector, sink,
                session, thread, source, release, video, initializer, installations, codec, codec, codec};
        // Parallel to targets, with the i-th target run with the i-th kind, so both arrays must
        // keep the same length and order.
        int[] kinds = {1, 5, 4, 7, 8, 10, 9, 11, 12, 14, 15, 16, 17, 24, 25, 13, 13, 13};
        for (int i = 0; i < kinds.length; i++) {
            run(targets[i], kinds[i]);
        }
        // Runs main-looper work that falls due within 100 ms.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        thread.join(5000);
        // A single list comparison of fifteen observed values in order, so an expected entry moved
        // here must move with its observed value below.
        assertEquals(List.of(List.of("drawn", "waiting", 21, 26, 0), false, true, true, true, 0L, true, false, 1, -1, true, List.of("events"), true, 1, true),
                List.of(events, player.playWhenReady, shadowOf((Application) context).getReceiversForIntent(new Intent("noisy")).isEmpty(),
                        player.D_2.f.equals(player.D_2.e), renderer.S0, sink.a0, session.a, thread.isAlive(), source.a,
                        video.m, release.h.d > 0, initializer.e, installations.a != null, codec.b, codec.n != null));
    }

    @Test
    public void resultsPlatformHelpersAndNewX() {
        t registry = new t();
        var got = new ArrayList<>();
        // Code 1 maps to "live", which has a callback and is in d_2, while code 2 maps to "later",
        // which has neither.
        registry.a.put(1, "live");
        registry.e_2.put("live", new androidx.activity.result.e(got::add));
        registry.d_2.add("live");
        registry.a.put(2, "later");
        // Of codes 1, 1, 2 and 9, only one result is expected at the callback; 2 is expected to be
        // kept in f under "later", and 9, having no key, leaves no trace.
        for (int code : new int[] {1, 1, 2, 9}) {
            new s(registry, code, 0, new androidx.activity.result.contract.a(code)).run();
        }
        assertEquals(List.of(1), got);
        assertEquals(Map.of("later", 2), registry.f);

        var failure = new IntentSender.SendIntentException();
        registry.d_2.add("live");
        // Given a SendIntentException, the callback is expected to receive an ActivityResult with
        // code 0 whose data carries that same exception under the send-intent extra.
        new s(registry, 1, 1, failure).run();
        var result = (Instrumentation.ActivityResult) got.get(1);
        assertEquals(0, result.getResultCode());
        assertSame(failure, result.getResultData().getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));

        // The four flag values are checked as plain numbers.
        assertEquals(List.of(0L, 4096L, 65536L, 128L), List.of(v.A().getValue(), v.g().getValue(), v.h().getValue(), v.z().getValue()));
        // An unknown package name is expected to surface as the package manager's
        // NameNotFoundException.
        assertThrows(android.content.pm.PackageManager.NameNotFoundException.class, () -> v.r(context.getPackageManager(), "no.such.app", v.A()));
        int[] priority = {0};
        // The proxy stores the first argument of whatever dispatcher method is called, so the
        // check sees the priority that was passed.
        v.x((OnBackInvokedDispatcher) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {OnBackInvokedDispatcher.class}, (proxy, method, args) -> priority[0] = (int) args[0]), null);
        assertEquals(1000000, priority[0]);

        x first = new x(Runnable::run, null);
        // Each new x is expected to have a set, its own b and an empty d.
        assertTrue(first.a != null && first.b != new x(Runnable::run, null).b && first.d.isEmpty());
    }
}
