// Stand-in for the media library's helper that logs a caught exception.
package androidx.media3.exoplayer.hls;

import android.util.Log;

public final class u {
    public static void s(Exception e, StringBuilder message, String tag) {
        p(e, message, tag);
    }

    public static void p(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}
