/* Stand-in for media3's audio renderer sink listener. */
package androidx.media3.exoplayer.audio;

public final class AudioSinkListener {
    public final Object b;

    public AudioSinkListener(N renderer) {
        this.b = renderer;
    }
}
