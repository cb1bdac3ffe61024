/* Stand-in for androidx.core's recreation steps. */
package androidx.core.app;

import android.app.Application;

public final class c implements Runnable {
    private final d a;
    private final Object b;

    public c(int kind, d callbacks, Object token) {
        this.a = callbacks;
        this.b = token;
    }

    public c(Application application, d callbacks, int kind, boolean unused) {
        this(kind, callbacks, application);
    }

    @Override
    public void run() {
        if (b instanceof Application) {
            ((Application) b).unregisterActivityLifecycleCallbacks(a);
        } else {
            a.a = b;
        }
    }
}
