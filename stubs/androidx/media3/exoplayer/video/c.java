/* Stand-in for the video frame release helper (obfuscated): its vsync sampler h. */
package androidx.media3.exoplayer.video;

public final class c {
    public final z h;

    public c(z sampler) {
        this.h = sampler;
    }
}
