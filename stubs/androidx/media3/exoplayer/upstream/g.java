/* Stand-in for media3's bandwidth meter. */
package androidx.media3.exoplayer.upstream;

import android.content.Context;

import java.util.ArrayList;

public final class g {
    private static final long[] ESTIMATES = {1_000_000, 0, 5_700_000, 200_000, 1_100_000, 3_000_000, 1_000_000, 10_000_000, 1_000_000, 10_000_000, 5_000_000};
    public final Context a_3;
    public final ArrayList<long[]> c = new ArrayList<>();
    public final t f = new t();
    public boolean e;
    public int n;
    public String o;
    public long l;
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;

    public g(Context context) {
        this.a_3 = context;
    }

    /**
     * Reads one fixed table by type alone, and a type outside it throws; media3 picks by country
     * and falls back to a default estimate.
     */
    public long a(int networkType) {
        return ESTIMATES[networkType];
    }

    public void b(int elapsedMs, long bytes, long bitrate) {
        c.add(new long[] {elapsedMs, bytes, bitrate});
    }
}
