/* Stand-in for a DRM session reference (obfuscated): x releases it. */
package androidx.media3.exoplayer.drm;

public final class j {
    public boolean a;

    public void x() {
        a = true;
    }
}
