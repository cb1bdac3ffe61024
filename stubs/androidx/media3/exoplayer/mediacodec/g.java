/* Stand-in for the player engine's async codec callback (obfuscated): lock a, pending flushes l, shut down m, error n; a() counts finished flushes in b. */
package androidx.media3.exoplayer.mediacodec;

public final class g {
    public final Object a = new Object();
    public long l;
    public boolean m;
    public IllegalStateException n;
    public int b;

    public void a() {
        b++;
    }
}
