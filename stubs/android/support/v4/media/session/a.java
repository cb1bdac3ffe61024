/* Stand-in for an obfuscated support-library helper: a debug log call; as TypefaceCompat's builder, B makes a typeface from a font file. */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a {
    public static void T(String tag, String message) {
        Log.d(tag, message);
    }

    // Copies the first font to a cache file and builds the typeface from it; null when that fails.
    public Typeface B(Context context, androidx.core.provider.k[] fonts, int style) {
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].a)) {
            File file = File.createTempFile("font", ".ttf", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Typeface typeface = Typeface.createFromFile(file);
            file.delete();
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }
}
