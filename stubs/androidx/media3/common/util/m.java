/* Stand-in for media3's ListenerSet holder. */
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class m {
    public final Object a;
    public final FlagSet b = new FlagSet();
    public boolean c;
    public boolean d;

    public m(Object listener) {
        this.a = listener;
    }
}
