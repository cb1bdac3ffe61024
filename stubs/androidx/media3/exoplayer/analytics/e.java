/* Stand-in for media3's analytics collector. */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.n;

public final class e {
    public final n f = new n();

    public Object g() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /**
     * The eventTime is dropped; media3's collector stores it for the flag before sending.
     */
    public void l(Object eventTime, int eventFlag, androidx.media3.common.util.k event) {
        f.e(eventFlag, event);
    }
}
