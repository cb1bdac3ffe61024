/*
 * Bundles many small deferred jobs into one Runnable. The creator stores a target object and an
 * integer task, and run() switches on task, casts target to the type that case expects, and does
 * the job. Most cases make one call on that object or on a static helper. The larger cases restart
 * a bandwidth estimate after a network change, count down a pending counter under a lock, recreate
 * an Activity through a reflective relaunch on older releases, and load emoji font metadata for a
 * callback.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.browser.customtabs.i;
import androidx.media3.exoplayer.M;
import androidx.media3.exoplayer.audio.L;
import androidx.media3.exoplayer.audio.N;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.firebase.installations.FirebaseInstallations;
import com.payu.checkoutpro.PayUCheckoutPro;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Locale;

/**
 * Runnable that performs one of many unrelated tasks on target, chosen by task; any value not
 * matched by a case, including negatives, runs the PayU balance task.
 */
public final class q implements Runnable {
    // Selects which task run() performs.
    public final int task;
    /**
     * Object the chosen task acts on. run() casts it to the type its case expects without checking
     * first.
     */
    public final Object target;

    /**
     * Always selects task 8 whatever i is, so target must be the M whose collector gets the event.
     */
    public q(M m, int i) {
        this.task = 8;
        this.target = m;
    }

    /**
     * The caller must pass a target whose type matches the task, or run() fails with a
     * ClassCastException.
     */
    public q(Object target, int task) {
        this.task = task;
        this.target = target;
    }

    // Stores a changed network type and restarts the running bandwidth estimate for it.
    private final void onNetworkTypeChanged() {
        androidx.media3.common.util.r holder = (androidx.media3.common.util.r) this.target;
        // The listener is reached through get(), so it may already be gone; in that case nothing
        // happens.
        androidx.media3.exoplayer.upstream.f listener = (androidx.media3.exoplayer.upstream.f) holder.a.get();
        if (listener != null) {
            // The network type is read before taking the meter's lock; only the writes that follow
            // are serialized.
            int networkType = holder.c.b();
            androidx.media3.exoplayer.upstream.g meter = listener.a;
            synchronized (meter) {
                int previousType = meter.n;
                // The first change, when the stored type is still 0, always goes through; after
                // that, changes apply only while meter.e is set.
                if (previousType != 0 && !meter.e) {
                    return;
                }
                // A repeat of the stored type is ignored only once a country code exists, so a
                // repeat still fills in meter.o the first time.
                if (previousType == networkType && meter.o != null) {
                    return;
                }
                meter.n = networkType;
                // The type is stored before this check, so types 0, 1 and 8 are remembered but
                // start no new estimate and leave the country code unset.
                if (networkType == 1 || networkType == 0 || networkType == 8) {
                    return;
                }
                if (meter.o == null) {
                    String countryCode;
                    Context context = meter.a_3;
                    TelephonyManager telephonyManager;
                    String networkCountryIso;
                    // The country code is resolved once per meter: from the telephony network
                    // country when a context and a non-empty value exist, otherwise from the
                    // default locale, both passed through q0.
                    if (context != null
                            && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null
                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                        countryCode = org.chromium.support_lib_boundary.util.a.q0(networkCountryIso);
                    } else {
                        countryCode = org.chromium.support_lib_boundary.util.a.q0(Locale.getDefault().getCountry());
                    }
                    meter.o = countryCode;
                }
                meter.l = meter.a(networkType);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Elapsed time is reported only when g > 0, else 0. For example, with h=1000 and
                // now=4500 it passes 3500, together with i and the new l.
                meter.b(meter.g > 0 ? (int) (elapsedRealtime - meter.h) : 0, meter.i, meter.l);
                // Starting the window at now, with the counters at zero, makes the next report
                // measure only traffic after this change.
                meter.h = elapsedRealtime;
                meter.i = 0L;
                meter.k = 0L;
                meter.j = 0L;
                androidx.media3.exoplayer.upstream.t percentile = meter.f;
                // Empties meter.f and resets its indices (c to -1, d and e_2 to 0), so samples
                // from the previous network no longer count.
                percentile.a.clear();
                percentile.c = -1;
                percentile.d = 0;
                percentile.e_2 = 0;
            }
        }
    }

    // Counts down the pending counter; at zero it finishes, below zero it records an error.
    private final void countDown() {
        androidx.media3.exoplayer.mediacodec.g callback = (androidx.media3.exoplayer.mediacodec.g) this.target;
        synchronized (callback.a) {
            // Once m is set, the counter stays as it is.
            if (callback.m) {
                return;
            }
            // Decrements first, then tests. For example, l=2 becomes 1 and returns; l=1 becomes 0
            // and calls a(); l=0 becomes -1 and stores an exception in n.
            long j = callback.l - 1;
            callback.l = j;
            if (j > 0) {
                return;
            }
            if (j < 0) {
                // This lock is on the monitor already held, and Java monitors are re-entrant, so
                // it does not block.
                synchronized (callback.a) {
                    callback.n = new IllegalStateException();
                }
            } else {
                callback.a();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 0:
                r owner = (r) this.target;
                // owner.b runs at most once: it is cleared only after run() returns, so if it
                // throws, it stays set.
                Runnable runnable = owner.b;
                if (runnable != null) {
                    runnable.run();
                    owner.b = null;
                    return;
                }
                return;
            case 1:
                w.a((w) this.target);
                return;
            case 2:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // API 28 and newer use the plain recreate.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the relaunch goes through the reflected method; other older
                // releases call recreate() inside the same callback setup.
                boolean relaunchViaMethod = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                Method method = androidx.core.app.e.f;
                // The tracked path needs the method when relaunchViaMethod is set, and at least
                // one of e.e or e.d; otherwise control falls through to the plain recreate below.
                if ((!relaunchViaMethod || method != null) && (androidx.core.app.e.e != null || androidx.core.app.e.d != null)) {
                    try {
                        // Token and activity thread are read reflectively from the activity; if
                        // either is null, control falls through to the plain recreate.
                        Object token = androidx.core.app.e.c.get(activity);
                        if (token != null) {
                            Object activityThread = androidx.core.app.e.b.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                androidx.core.app.d callbacks = new androidx.core.app.d(activity);
                                // The lifecycle callbacks for this activity are registered, and a
                                // task holding them and the token is posted to handler g, before
                                // the relaunch starts.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = androidx.core.app.e.g;
                                handler.post(new androidx.core.app.c(0, callbacks, token));
                                try {
                                    if (relaunchViaMethod) {
                                        // Passes the token with fixed null, 0 and Boolean.FALSE
                                        // arguments.
                                        method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posting in finally queues this second task whether the
                                    // relaunch returns or throws.
                                    handler.post(new androidx.core.app.c(application, callbacks, 1, false));
                                }
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        // falls back to a plain recreate below
                    }
                }
                // A throw from the relaunch also ends up here, after the finally has queued its
                // task, so recreate() then runs as well.
                activity.recreate();
                return;
            case 3:
                androidx.emoji2.text.q loader = (androidx.emoji2.text.q) this.target;
                // Without a load callback in h, read under d_2, no font is fetched.
                synchronized (loader.d_2) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.k fontInfo = loader.c();
                    int fetchResult = fontInfo.f;
                    if (fetchResult == 2) {
                        synchronized (loader.d_2) {
                        }
                    }
                    // Any nonzero fetch result throws; the catch below reports it through y.
                    if (fetchResult != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + fetchResult + ")");
                    }
                    androidx.appcompat.view.g metadataRepo;
                    try {
                        // Each trace section is ended in a finally, so begin and end calls stay
                        // balanced even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Trace.beginSection(_COROUTINE.a.N("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = androidx.core.graphics.e.a_3.B(loader.a, new androidx.core.provider.k[] {fontInfo}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped; a null buffer or a null typeface aborts
                        // with an exception.
                        MappedByteBuffer buffer = androidx.media3.common.audio.g.w(loader.a, fontInfo.a);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.appcompat.view.g(typeface, okhttp3.internal.platform.d.v(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.d_2) {
                        // h is read again under the lock because it may have been cleared while
                        // loading ran outside it.
                        androidx.media3.common.audio.g loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.z(metadataRepo);
                        }
                    }
                    // b() runs after both success and failure.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d_2) {
                        androidx.media3.common.audio.g failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.y(th);
                        }
                    }
                    loader.b();
                    return;
                }
            case 4:
                i receiverHolder = (i) this.target;
                ((Context) receiverHolder.b_2).unregisterReceiver((androidx.media3.common.audio.a) receiverHolder.c);
                return;
            case 5:
                androidx.media3.common.audio.a receiver = (androidx.media3.common.audio.a) this.target;
                // C(3, false) is called only while receiver.c.a_3 is set; otherwise this case does
                // nothing.
                if (receiver.c.a_3) {
                    receiver.a.a.C(3, false);
                    return;
                }
                return;
            case 6:
                onNetworkTypeChanged();
                return;
            case 7:
                androidx.media3.exoplayer.F player = (androidx.media3.exoplayer.F) this.target;
                int generateAudioSessionId = androidx.media3.common.audio.g.l(player.f).generateAudioSessionId();
                // An ERROR (-1) session id is mapped to 0 before it is stored and sent.
                Integer sessionId = generateAudioSessionId == AudioManager.ERROR ? 0 : generateAudioSessionId;
                androidx.media3.common.util.c listeners = player.D_2;
                // f takes the new id even when the update below is not delivered.
                listeners.f = sessionId;
                androidx.media3.common.util.b update = new androidx.media3.common.util.b(listeners, sessionId, 0);
                androidx.media3.common.util.F playbackHandler = (androidx.media3.common.util.F) listeners.c;
                // The update is posted only while the playback handler's looper thread is alive,
                // so nothing is queued to a dead thread.
                if (playbackHandler.a_3.getLooper().getThread().isAlive()) {
                    playbackHandler.c(update);
                    return;
                }
                return;
            case 8:
                androidx.media3.exoplayer.analytics.e analyticsCollector = ((M) this.target).w;
                // Reports event 1034 for the collector's current g() value.
                analyticsCollector.l(analyticsCollector.g(), 1034, new androidx.core.view.g(21));
                return;
            case 9:
                androidx.media3.exoplayer.analytics.e collector = (androidx.media3.exoplayer.analytics.e) this.target;
                collector.l(collector.g(), 1028, new androidx.media3.exoplayer.analytics.c(0));
                // f.d() runs only after event 1028 has been passed to l.
                collector.f.d();
                return;
            case 10:
                ((androidx.media3.common.util.n) this.target).e(-1, new androidx.media3.exoplayer.analytics.c(26));
                return;
            case 11:
                L sink = (L) this.target;
                // While a0 is below 300000 nothing changes; at or above it, S0 is set on the N in
                // sink.n.b and a0 restarts at 0.
                if (sink.a0 >= 300000L) {
                    ((N) sink.n.b).S0 = true;
                    sink.a0 = 0L;
                    return;
                }
                return;
            case 12:
                ((androidx.media3.exoplayer.drm.j) this.target).x();
                return;
            case 13:
                countDown();
                return;
            case 14:
                ((HandlerThread) this.target).quit();
                return;
            case 15:
                ((androidx.media3.exoplayer.smoothstreaming.c) this.target).y();
                return;
            case 16:
                ((androidx.media3.exoplayer.video.c) this.target).h.c();
                return;
            case 17:
                ((androidx.media3.exoplayer.video.s) this.target).m--;
                return;
            case 18:
                androidx.media3.exoplayer.video.z vsyncCallback = (androidx.media3.exoplayer.video.z) this.target;
                // Posts the z object itself to a_3 as the vsync callback.
                vsyncCallback.a_3.postVsyncCallback(vsyncCallback);
                return;
            case 19:
                // Cases 19 to 28 each hand the cast target to one static helper of an imported
                // class.
                CFNetworkImageView.c((CFNetworkImageView) this.target);
                return;
            case 20:
                GooglePlayIntegrityHandler.c((GooglePlayIntegrityHandler) this.target);
                return;
            case 21:
                ImageCachingDatabase.d((ImageCachingDatabase) this.target);
                return;
            case 22:
                NetworkRequest.b((NetworkRequest) this.target);
                return;
            case 23:
                // In this case the target is a String, not an object with behaviour.
                CFDropSeamlessActivity.o((String) this.target);
                return;
            case 24:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.k scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.k) this.target;
                ((com.google.android.datatransport.runtime.scheduling.persistence.h) scheduler.d).l(new com.cashfree.pg.ui.hidden.checkout.dialog.h(scheduler, 7));
                return;
            case 25:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 26:
                PayUCheckoutPro.b((com.payu.checkoutpro.DeviceIdTask) this.target);
                return;
            case 27:
                PayUCheckoutPro.a((com.payu.checkoutpro.AdIdTask) this.target);
                return;
            case 28:
                PayUCheckoutPro.d((com.payu.checkoutpro.PostTask) this.target);
                return;
            default:
                PayUCheckoutPro.c((com.payu.checkoutpro.BalanceTask) this.target);
                return;
        }
    }
}
