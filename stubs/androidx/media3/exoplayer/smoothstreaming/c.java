/* Stand-in for the smooth-streaming media source (obfuscated): y starts a manifest load, counted in a. */
package androidx.media3.exoplayer.smoothstreaming;

public final class c {
    public int a;

    public void y() {
        a++;
    }
}
