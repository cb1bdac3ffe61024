/* Stand-in for media3's ListenerSet. */
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class n {
    public final CopyOnWriteArraySet<m> a = new CopyOnWriteArraySet<>();

    public void e(int eventFlag, k event) {
        new androidx.activity.s(a, eventFlag, 2, event).run();
    }

    public void d() {
        for (m holder : a) {
            holder.d = true;
        }
        a.clear();
    }
}
