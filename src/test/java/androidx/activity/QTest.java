package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;

import androidx.media3.common.audio.g;
import androidx.media3.common.util.*;
import androidx.media3.exoplayer.M;
import androidx.media3.exoplayer.analytics.e;
import androidx.media3.exoplayer.audio.*;
import androidx.media3.exoplayer.drm.j;
import androidx.media3.exoplayer.upstream.f;
import androidx.media3.exoplayer.video.z;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Cases of q on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class QTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void run(Object target, int kind) {
        new q(target, kind).run();
    }

    @Test
    public void runsOnceAndRecreatesOnlyRunningActivities() {
        r executor = new r();
        int[] runs = {0};
        executor.execute(() -> runs[0]++);
        ShadowLooper.idleMainLooper();
        run(executor, 0);
        assertEquals(1, runs[0]);
        Runnable failing = () -> { throw new IllegalStateException(); };
        executor.b = failing;
        assertThrows(IllegalStateException.class, () -> run(executor, 0));
        assertSame(failing, executor.b);

        run(Robolectric.buildActivity(Counted.class).setup().get(), 2);
        Activity finishing = Robolectric.buildActivity(Counted.class).setup().get();
        finishing.finish();
        run(finishing, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(3, Counted.created);
    }

    public static class Counted extends Activity {
        static int created;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            created++;
        }
    }

    @Test
    public void networkChangeReportsOnceAndStoresOtherTypes() {
        var connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        var telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkCountryIso("in");
        var meter = new androidx.media3.exoplayer.upstream.g(context);
        var holder = new androidx.media3.common.util.r(new f(meter), new NetworkTypeObserver(context));
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
        meter.i = 99;
        run(holder, 6);
        assertEquals("2 IN 0", meter.n + " " + meter.o + " " + meter.i);
        assertEquals(meter.a(2), meter.c.get(0)[2]);
        meter.e = true;
        run(holder, 6);
        telephony.setNetworkCountryIso("us");
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, 13));
        run(holder, 6);
        assertEquals(meter.a(5), meter.c.get(1)[2]);
        assertEquals("IN", meter.o);
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_BLUETOOTH, 0));
        run(holder, 6);
        assertEquals(8, meter.n);
        connectivity.setActiveNetworkInfo(null);
        run(holder, 6);
        assertEquals(1, meter.n);
        assertEquals(2, meter.c.size());
    }

    private static NetworkInfo network(int type, int subtype) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void countdownFinishesOnceAndFontMetadataLoads() throws Exception {
        var codec = new androidx.media3.exoplayer.mediacodec.g();
        codec.l = 2;
        run(codec, 13);
        run(codec, 13);
        assertNull(codec.n);
        run(codec, 13);
        assertEquals(1, codec.b);
        assertNotNull(codec.n);

        File font = File.createTempFile("emoji", ".ttf");
        Files.write(font.toPath(), new byte[] {1, 2, 3});
        g loaded = new g();
        var loader = new androidx.emoji2.text.q(context, Uri.fromFile(font), loaded);
        run(loader, 3);
        assertNotNull(loaded.a.a);
        assertArrayEquals(new byte[] {1, 2, 3}, loaded.a.b);
        assertNull(loader.h);
        g failed = new g();
        run(new androidx.emoji2.text.q(context, Uri.fromFile(new File(font + "x")), failed), 3);
        assertEquals("fetchFonts result is not OK. (1)", failed.b.getMessage());
    }

    @Test
    public void otherCasesActOnTheirStandIns() throws Exception {
        x reporter = new x(Runnable::run, null);
        int[] runs = {0};
        reporter.d.add((Runnable) () -> runs[0]++);
        run(new w(reporter, () -> runs[0] += 10), 1);
        assertEquals(11, runs[0]);
        assertTrue(reporter.d.isEmpty());

        c shared = new c(new F(new Handler(Looper.getMainLooper())));
        var player = new androidx.media3.exoplayer.F(context, shared);
        e collector = new e();
        List<Object> events = new ArrayList<>();
        collector.f.a.add(new m((Consumer<Object>) event -> events.add(((androidx.media3.exoplayer.analytics.c) event).a)));
        var released = new m(null);
        released.d = true;
        collector.f.a.add(released);
        M listener = new M(player, collector);
        var noisy = new androidx.browser.customtabs.i(context, listener);
        Intent noise = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        context.registerReceiver((BroadcastReceiver) noisy.c, new IntentFilter(noise.getAction()));
        noisy.a_3 = true;
        context.sendBroadcast(noise);
        ShadowLooper.idleMainLooper();
        assertEquals("false 3", player.playWhenReady + " " + player.playWhenReadyReason);
        run(noisy, 4);
        assertTrue(shadowOf((Application) context).getReceiversForIntent(noise).isEmpty());

        run(player, 7);
        ShadowLooper.idleMainLooper();
        assertEquals(shared.f, shared.e);
        new q(listener, 0).run();
        run(collector.f, 10);
        run(collector, 9);
        assertEquals(List.of(21, 26, 0), events);
        assertTrue(collector.f.a.isEmpty());

        var renderer = new N();
        var sink = new L(new AudioSinkListener(renderer));
        sink.a0 = 300_000;
        run(sink, 11);
        assertTrue(renderer.S0);
        assertEquals(0, sink.a0);

        j session = new j();
        run(session, 12);
        assertTrue(session.a);
        HandlerThread thread = new HandlerThread("playback");
        thread.start();
        run(thread, 14);
        thread.join(5000);
        assertFalse(thread.isAlive());
        var source = new androidx.media3.exoplayer.smoothstreaming.c();
        run(source, 15);
        assertEquals(1, source.a);
        z vsync = new z();
        run(new androidx.media3.exoplayer.video.c(vsync), 16);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(vsync.d > 0);
        var video = new androidx.media3.exoplayer.video.s();
        run(video, 17);
        assertEquals(-1, video.m);

        h store = new h();
        store.a.add("events");
        k initializer = new k(store);
        run(initializer, 24);
        assertEquals(List.of("events"), initializer.e);
        FirebaseInstallations installations = new FirebaseInstallations();
        run(installations, 25);
        String id = installations.a;
        run(installations, 25);
        assertSame(id, installations.a);
    }
}
