/* Stand-in for media3's player. */
package androidx.media3.exoplayer;

public final class F {
    public final android.content.Context f;
    public final androidx.media3.common.util.c D_2 = new androidx.media3.common.util.c();
    public boolean playWhenReady = true;

    public F(android.content.Context context) {
        this.f = context;
    }

    public void C(int reason, boolean play) {
        playWhenReady = play;
    }
}
