/* Stand-in for androidx.emoji2's MetadataRepo (obfuscated name): the typeface and its emoji metadata. */
package androidx.appcompat.view;

import android.graphics.Typeface;

public final class g {
    public final Typeface a;
    public final byte[] b;

    public g(Typeface typeface, byte[] metadata) {
        this.a = typeface;
        this.b = metadata;
    }
}
