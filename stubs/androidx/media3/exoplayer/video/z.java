/* Stand-in for media3's vsync sampler. */
package androidx.media3.exoplayer.video;

import android.view.Choreographer;

public final class z implements Choreographer.VsyncCallback {
    public final Choreographer a_3 = Choreographer.getInstance();
    public long d;

    public void c() {
        new androidx.activity.q(this, 18).run();
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        // Takes one sample and posts no further callback; media3's sampler re-posts itself so its
        // time stays current.
        d = data.getFrameTimeNanos();
    }
}
