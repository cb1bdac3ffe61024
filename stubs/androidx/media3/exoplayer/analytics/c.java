/* Stand-in for an obfuscated player event lambda. */
package androidx.media3.exoplayer.analytics;

public class c implements androidx.media3.common.util.k {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((java.util.function.Consumer<Object>) listener).accept(a);
    }
}
