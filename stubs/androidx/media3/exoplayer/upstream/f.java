/* Stand-in for the bandwidth meter's network-type listener (obfuscated): meter a. */
package androidx.media3.exoplayer.upstream;

public final class f {
    public final g a;

    public f(g meter) {
        this.a = meter;
    }
}
