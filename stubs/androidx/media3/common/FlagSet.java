/* Stand-in for media3's FlagSet.Builder. */
package androidx.media3.common;

import java.util.BitSet;

public final class FlagSet {
    public final BitSet a = new BitSet();

    /**
     * No check that build was already called, unlike media3's builder.
     */
    public void a(int flag) {
        a.set(flag);
    }
}
