/* Stand-in for the player's analytics collector (obfuscated): l sends an event to listener set f; event times kept by flag in a. */
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import androidx.media3.common.util.k;
import androidx.media3.common.util.n;

public final class e {
    public final n f = new n();
    public final SparseArray<Object> a = new SparseArray<>();

    public Object g() {
        return SystemClock.elapsedRealtime();
    }

    public void l(Object eventTime, int eventFlag, k event) {
        a.put(eventFlag, eventTime);
        f.e(eventFlag, event);
    }
}
