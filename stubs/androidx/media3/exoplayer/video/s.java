/* Stand-in for media3's video renderer. */
package androidx.media3.exoplayer.video;

public final class s {
    public int m;
}
