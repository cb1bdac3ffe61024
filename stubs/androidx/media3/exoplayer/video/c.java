/* Stand-in for media3's video frame release helper. */
package androidx.media3.exoplayer.video;

public final class c {
    public final z h = new z();
}
