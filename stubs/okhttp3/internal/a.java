/* Stand-in for okhttp's thread factory: named threads. */
package okhttp3.internal;

import java.util.concurrent.ThreadFactory;

public final class a implements ThreadFactory {
    private final String name;

    public a(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
