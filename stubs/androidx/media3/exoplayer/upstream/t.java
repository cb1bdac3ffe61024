/* Stand-in for media3's SlidingPercentile. */
package androidx.media3.exoplayer.upstream;

import java.util.ArrayList;

/**
 * Fields only; no sample adding or percentile lookup.
 */
public final class t {
    public final ArrayList a = new ArrayList();
    public int c = -1;
    public int d;
    public int e_2;
}
