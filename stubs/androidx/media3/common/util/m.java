/* Stand-in for the player engine's listener holder (obfuscated): listener a, flags b, flags-changed c, released d. */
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
