/* Stand-in for media3's DRM session reference. */
package androidx.media3.exoplayer.drm;

public final class j {
    public boolean a;

    public void x() {
        a = true;
    }
}
