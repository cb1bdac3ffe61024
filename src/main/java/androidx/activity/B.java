/*
 * Adapts a Runnable to the platform back-invoked callback; each onBackInvoked call runs it once,
 * on the calling thread.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that v.x registers.
 */
public final class B implements OnBackInvokedCallback {
    public final Runnable a;

    public B(Runnable onBack) {
        this.a = onBack;
    }

    @Override
    public final void onBackInvoked() {
        this.a.run();
    }
}
