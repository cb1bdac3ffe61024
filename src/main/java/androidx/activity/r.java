package androidx.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the fully-drawn report once on the main thread (q case 0).
 */
public final class r implements Executor {
    public Runnable b;

    @Override
    public final void execute(Runnable runnable) {
        this.b = runnable;
        new Handler(Looper.getMainLooper()).post(new q(this, 0));
    }
}
