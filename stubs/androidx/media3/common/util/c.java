/* Stand-in for a media3 value shared with the playback thread. */
package androidx.media3.common.util;

public final class c {
    public final Object c = new F(new android.os.Handler(android.os.Looper.getMainLooper()));
    public Object f;
    public Object e;
}
