/* Stand-in for an obfuscated player event lambda. */
package androidx.core.view;

public final class g extends androidx.media3.exoplayer.analytics.c {
    public g(int kind) {
        super(kind);
    }
}
