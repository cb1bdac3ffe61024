/* Stand-in for okhttp's task runner: its shared instance. */
package okhttp3.internal.concurrent;

public final class d {
    public static final d h = new d();
}
