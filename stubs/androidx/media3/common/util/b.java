/* Stand-in for the player engine's value update (obfuscated): hands value b to the playback side of a. */
package androidx.media3.common.util;

public final class b implements Runnable {
    private final c a;
    private final Object b;

    public b(c shared, Object value, int kind) {
        this.a = shared;
        this.b = value;
    }

    @Override
    public void run() {
        a.e = b;
    }
}
