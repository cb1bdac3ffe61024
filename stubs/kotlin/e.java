/* Stand-in for the Kotlin standard library's obfuscated pair class: two values, first and second. */
package kotlin;

public final class e {
    public final Object a;
    public final Object b;

    public e(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
