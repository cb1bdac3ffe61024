/* Stand-in for an obfuscated support-library helper: a debug log call; as TypefaceCompat's builder, B makes a typeface from a font file. */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class a {
    public static void T(String tag, String message) {
        Log.d(tag, message);
    }

    public Typeface B(Context context, androidx.core.provider.k[] fonts, int style) {
        return Typeface.createFromFile(fonts[0].a.getPath());
    }
}
