/* Stand-in for the player's audio sink (obfuscated): silence counter a0, listener n. */
package androidx.media3.exoplayer.audio;

public final class L {
    public final AudioSinkListener n;
    public long a0;

    public L(AudioSinkListener listener) {
        this.n = listener;
    }
}
