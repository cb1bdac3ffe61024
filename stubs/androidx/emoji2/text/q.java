/* Stand-in for androidx.emoji2's font metadata loader (obfuscated): fetches font e for callback h. */
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import androidx.core.provider.k;
import androidx.media3.common.audio.g;

public final class q {
    public final Context a;
    public final Object d_2 = new Object();
    public final Uri e;
    public g h;

    public q(Context context, Uri font, g callback) {
        this.a = context;
        this.e = font;
        this.h = callback;
    }

    // Result 0 when the font file opens, 1 when it is not found.
    public final k c() {
        try (InputStream in = a.getContentResolver().openInputStream(e)) {
            return new k(e, 0);
        } catch (Exception notFound) {
            return new k(e, 1);
        }
    }

    // Cleans up after a load: the callback is dropped.
    public final void b() {
        synchronized (d_2) {
            h = null;
        }
    }
}
