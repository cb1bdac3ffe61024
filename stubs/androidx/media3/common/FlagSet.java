/* Stand-in for the player engine's FlagSet builder: a adds an event flag. */
package androidx.media3.common;

import java.util.BitSet;

public final class FlagSet {
    public final BitSet a = new BitSet();

    public void a(int flag) {
        a.set(flag);
    }
}
