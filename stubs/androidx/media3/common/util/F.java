/* Stand-in for media3's HandlerWrapper. */
package androidx.media3.common.util;

import android.os.Handler;

public final class F {
    public final Handler a_3;

    public F(Handler handler) {
        this.a_3 = handler;
    }

    public boolean c(Runnable runnable) {
        return a_3.post(runnable);
    }
}
