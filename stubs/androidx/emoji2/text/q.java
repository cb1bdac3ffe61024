/* Stand-in for emoji2's font metadata loader. */
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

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

    public androidx.core.provider.k c() {
        // 0 if the file exists, else 1, without any font provider.
        return new androidx.core.provider.k(e, new java.io.File(e.getPath()).exists() ? 0 : 1);
    }

    public void b() {
        synchronized (d_2) {
            h = null;
        }
    }
}
