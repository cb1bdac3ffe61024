/* Stand-in for media3's audio sink. */
package androidx.media3.exoplayer.audio;

public final class L {
    public final AudioSinkListener n;
    public long a0;

    public L(AudioSinkListener listener) {
        this.n = listener;
    }
}
