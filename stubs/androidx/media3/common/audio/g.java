/* Stand-in for an obfuscated media3 helper (audio manager, font mapping, metadata load callback). */
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

import java.io.FileInputStream;

public class g {
    public androidx.appcompat.view.g a;
    public Throwable b;

    public static AudioManager l(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static java.nio.MappedByteBuffer w(Context context, android.net.Uri uri) {
        // Any exception, a failed cast included, gives null; androidx's mmap helper opens a file
        // descriptor instead.
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            return in.getChannel().map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, in.getChannel().size());
        } catch (Exception e) {
            return null;
        }
    }

    public void z(androidx.appcompat.view.g metadata) {
        a = metadata;
    }

    public void y(Throwable error) {
        b = error;
    }
}
