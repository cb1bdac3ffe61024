package androidx.activity;

import static org.junit.Assert.*;

import android.app.Instrumentation;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Results of s, platform helpers of v, and a new x. */
@RunWith(RobolectricTestRunner.class)
public class STest {
    @Test
    public void resultsReachALiveCallbackOnceOrAreKept() {
        t registry = new t();
        List<Object> got = new ArrayList<>();
        registry.a.put(1, "live");
        registry.e_2.put("live", new e(got::add));
        registry.d_2.add("live");
        registry.a.put(2, "later");
        new s(registry, 1, 0, new androidx.activity.result.contract.a("first")).run();
        new s(registry, 1, 0, new androidx.activity.result.contract.a("second")).run();
        new s(registry, 2, 0, new androidx.activity.result.contract.a("kept")).run();
        new s(registry, 9, 0, new androidx.activity.result.contract.a("unknown")).run();
        assertEquals(List.of("first"), got);
        assertEquals(Map.of("later", "kept"), registry.f);

        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("no sender");
        registry.d_2.add("live");
        new s(registry, 1, 1, failure).run();
        Instrumentation.ActivityResult result = (Instrumentation.ActivityResult) got.get(1);
        assertEquals(0, result.getResultCode());
        assertSame(failure, result.getResultData().getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    @Test
    public void platformHelpersAndBackCallback() throws Exception {
        assertEquals(List.of(0L, 0L, 4096L, 65536L, 128L), List.of(v.A().getValue(), v.f().getValue(), v.g().getValue(), v.h().getValue(), v.z().getValue()));
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        assertThrows(PackageManager.NameNotFoundException.class, () -> v.r(packages, "no.such.app", v.A()));

        int[] registered = {-1, 0};
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                registered[0] = priority;
                callback.onBackInvoked();
            }

            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            }
        };
        v.x(dispatcher, new B(() -> registered[1]++));
        assertArrayEquals(new int[] {1000000, 1}, registered);

        x first = new x(Runnable::run, null);
        x second = new x(Runnable::run, null);
        assertNotNull(first.a);
        assertNotSame(first.b, second.b);
        assertTrue(first.d.isEmpty());
    }
}
