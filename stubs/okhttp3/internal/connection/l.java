/* Stand-in for okhttp's connection pool, run by a task runner. */
package okhttp3.internal.connection;

import okhttp3.internal.concurrent.d;

public final class l {
    public final d taskRunner;

    public l(d taskRunner) {
        this.taskRunner = taskRunner;
    }
}
