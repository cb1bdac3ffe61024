/* Stand-in for media3's bandwidth meter network-type listener. */
package androidx.media3.exoplayer.upstream;

public final class f {
    public final g a;

    public f(g meter) {
        this.a = meter;
    }
}
