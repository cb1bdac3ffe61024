/* Stand-in for the vsync sampler (obfuscated): c() asks its thread for vsync callbacks (q case 18); each vsync's frame time lands in d. */
package androidx.media3.exoplayer.video;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public final class z implements Choreographer.VsyncCallback {
    public final Choreographer a_3 = Choreographer.getInstance();
    private final Handler b = new Handler(Looper.myLooper());
    public long d;

    public void c() {
        b.post(new androidx.activity.q(this, 18));
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        d = data.getFrameTimeNanos();
    }
}
