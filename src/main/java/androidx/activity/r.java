package androidx.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor of the fully-drawn report: keeps the last runnable in b and runs it once on the main
 * thread through q case 0.
 */
public final class r implements Executor {
    public Runnable b;

    @Override
    public final void execute(Runnable runnable) {
        this.b = runnable;
        new Handler(Looper.getMainLooper()).post(new q(this, 0));
    }
}
