/* Stand-in for androidx.activity's contract result. */
package androidx.activity.result.contract;

public final class a {
    public final Object a;

    public a(Object value) {
        this.a = value;
    }
}
