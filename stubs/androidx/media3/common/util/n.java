/* Stand-in for the player engine's ListenerSet (obfuscated): e sends an event to every holder in a, d releases them. */
package androidx.media3.common.util;

import java.util.concurrent.CopyOnWriteArraySet;

public final class n {
    public final CopyOnWriteArraySet<m> a = new CopyOnWriteArraySet<>();
    public boolean b;

    public void e(int eventFlag, k event) {
        if (!b) {
            new androidx.activity.s(new CopyOnWriteArraySet<>(a), eventFlag, 2, event).run();
        }
    }

    public void d() {
        for (m holder : a) {
            holder.d = true;
        }
        a.clear();
        b = true;
    }
}
