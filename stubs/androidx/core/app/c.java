/* Stand-in for androidx.core's recreation steps (obfuscated): kind 0 marks the token being relaunched, kind 1 unregisters the callbacks. */
package androidx.core.app;

import android.app.Application;

public final class c implements Runnable {
    private final int a;
    private final d b;
    private final Object c;

    public c(int kind, d callbacks, Object token) {
        this.a = kind;
        this.b = callbacks;
        this.c = token;
    }

    public c(Application application, d callbacks, int kind, boolean unused) {
        this.a = kind;
        this.b = callbacks;
        this.c = application;
    }

    @Override
    public void run() {
        if (a == 0) {
            b.a = c;
        } else {
            ((Application) c).unregisterActivityLifecycleCallbacks(b);
        }
    }
}
