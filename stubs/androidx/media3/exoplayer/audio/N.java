/* Stand-in for media3's audio renderer. */
package androidx.media3.exoplayer.audio;

public final class N {
    public boolean S0;
}
