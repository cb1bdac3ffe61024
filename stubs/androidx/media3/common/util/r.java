/* Stand-in for media3's NetworkTypeObserver listener entry. */
package androidx.media3.common.util;

import androidx.media3.exoplayer.upstream.f;

import java.lang.ref.WeakReference;

public final class r {
    public final WeakReference<f> a;
    public final NetworkTypeObserver c = new NetworkTypeObserver();

    public r(f listener) {
        this.a = new WeakReference<>(listener);
    }
}
