/* Stand-in for androidx.core's recreation lifecycle callbacks (obfuscated): watch activity b while its token a is relaunched. */
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class d implements Application.ActivityLifecycleCallbacks {
    public final Activity b;
    public Object a;

    public d(Activity activity) {
        this.b = activity;
    }

    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}
