/*
 * Holds an executor, a fresh lock object, a flag that starts false and an empty list, all set in
 * the constructor.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class x {
    public final Executor a;
    public final Object b;
    public boolean c;
    public final ArrayList d;

    public x(Executor executor, f callback) {
        this.a = executor;
        this.b = new Object();
        this.d = new ArrayList<>();
    }
}
