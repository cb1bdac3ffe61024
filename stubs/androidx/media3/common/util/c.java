/* Stand-in for a player engine value shared with its playback thread (obfuscated): f as set, e as the playback thread last got it, handler c. */
package androidx.media3.common.util;

public final class c {
    public final Object c;
    public Object f;
    public Object e;

    public c(F handler) {
        this.c = handler;
    }
}
