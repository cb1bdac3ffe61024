/* Stand-in for the audio renderer's sink listener: its renderer b. */
package androidx.media3.exoplayer.audio;

public final class AudioSinkListener {
    public final Object b;

    public AudioSinkListener(N renderer) {
        this.b = renderer;
    }
}
