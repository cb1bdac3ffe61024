/* Stand-in for androidx.core's FontInfo. */
package androidx.core.provider;

import android.net.Uri;

/**
 * Lacks FontInfo's ttc index, weight and italic fields.
 */
public final class k {
    public final Uri a;
    public final int f;

    public k(Uri uri, int resultCode) {
        this.a = uri;
        this.f = resultCode;
    }
}
