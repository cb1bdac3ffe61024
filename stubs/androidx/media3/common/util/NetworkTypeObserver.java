/* Stand-in for media3's NetworkTypeObserver. */
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    public int a;

    public int b() {
        return a;
    }
}
