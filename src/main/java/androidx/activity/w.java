package androidx.activity;

/**
 * The posted report step of an x (q case 1): clears x's posted mark, reports through f and runs
 * the callbacks waiting in x's list once.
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
