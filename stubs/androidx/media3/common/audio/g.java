/* Stand-in for an obfuscated engine helper: audio manager and font mapping; as a metadata-load callback it keeps what it gets. */
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class g {
    public androidx.appcompat.view.g a;
    public Throwable b;

    public static AudioManager l(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // Maps the file at uri read-only; null when it can't be opened.
    public static MappedByteBuffer w(Context context, Uri uri) {
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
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
