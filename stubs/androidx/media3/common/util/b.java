/* Stand-in for media3's posted value update. */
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
