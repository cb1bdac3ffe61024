/* Stand-in for media3's player component listener. */
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.analytics.e;

public final class M {
    public final F a;
    public final e w;

    public M(F player, e collector) {
        this.a = player;
        this.w = collector;
    }
}
