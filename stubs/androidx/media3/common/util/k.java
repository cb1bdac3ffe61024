/* Stand-in for media3's ListenerSet.Event. */
package androidx.media3.common.util;

public interface k {
    void invoke(Object listener);
}
