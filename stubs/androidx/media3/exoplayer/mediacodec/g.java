/* Stand-in for media3's async codec callback. */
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
