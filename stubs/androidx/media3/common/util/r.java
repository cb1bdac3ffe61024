/* Stand-in for the player engine's network-type listener entry (obfuscated): the weakly held listener a and observer c. */
package androidx.media3.common.util;

import androidx.media3.exoplayer.upstream.f;

import java.lang.ref.WeakReference;

public final class r {
    public final WeakReference<f> a;
    public final NetworkTypeObserver c;

    public r(f listener, NetworkTypeObserver observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
