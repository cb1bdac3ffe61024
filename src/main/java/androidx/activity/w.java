/*
 * a runs one queued report step while holding x's lock b: it clears flag c, calls the report, then
 * runs every callback queued in d and empties d.
 */
package androidx.activity;

/**
 * x's posted report step (q case 1).
 */
public final class w {
    public final x a;
    public final f b;

    public w(x reporter, f report) {
        this.a = reporter;
        this.b = report;
    }

    public static void a(w step) {
        x reporter = step.a;
        synchronized (reporter.b) {
            reporter.c = false;
            step.b.a();
            for (Object callback : reporter.d) {
                ((Runnable) callback).run();
            }
            reporter.d.clear();
        }
    }
}
