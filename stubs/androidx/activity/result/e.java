/* Stand-in for androidx.activity's registered callback entry. */
package androidx.activity.result;

public final class e {
    public final b a;

    public e(b callback) {
        this.a = callback;
    }
}
