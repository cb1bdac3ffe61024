/* Stand-in for the player engine's listener event (obfuscated): invoke hands the event to one listener. */
package androidx.media3.common.util;

public interface k {
    void invoke(Object listener);
}
