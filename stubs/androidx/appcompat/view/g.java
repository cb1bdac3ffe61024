/* Stand-in for emoji2's MetadataRepo. */
package androidx.appcompat.view;

import android.graphics.Typeface;

public final class g {
    public final Typeface a;
    /**
     * Keeps the raw bytes only; emoji2's repo also builds its emoji lookup tree from them.
     */
    public final byte[] b;

    public g(Typeface typeface, byte[] metadata) {
        this.a = typeface;
        this.b = metadata;
    }
}
