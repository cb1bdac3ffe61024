/* Stand-in for an obfuscated support-library helper: a debug log call. */
package android.support.v4.media.session;

import android.util.Log;

public class a {
    public static void T(String tag, String message) {
        Log.d(tag, message);
    }
}
