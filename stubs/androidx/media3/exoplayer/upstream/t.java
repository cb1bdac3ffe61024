/* Stand-in for the player engine's SlidingPercentile (obfuscated): samples a, sort order c, next index d, total weight e_2. */
package androidx.media3.exoplayer.upstream;

import java.util.ArrayList;

public final class t {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d;
    public int e_2;
}
