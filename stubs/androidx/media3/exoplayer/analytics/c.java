/* Stand-in for an obfuscated player event lambda: an event of kind a, handed to a listener that accepts events. */
package androidx.media3.exoplayer.analytics;

import java.util.function.Consumer;

public class c implements androidx.media3.common.util.k {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((Consumer<Object>) listener).accept(this);
    }
}
