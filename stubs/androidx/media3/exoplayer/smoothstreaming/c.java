/* Stand-in for media3's smooth-streaming media source. */
package androidx.media3.exoplayer.smoothstreaming;

public final class c {
    public int a;

    public void y() {
        a++;
    }
}
