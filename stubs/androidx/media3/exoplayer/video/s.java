/* Stand-in for the video renderer (obfuscated): pending buffer count m. */
package androidx.media3.exoplayer.video;

public final class s {
    public int m;
}
