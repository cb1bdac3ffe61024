/* Stand-in for androidx.core's recreation lifecycle callbacks. */
package androidx.core.app;

import android.app.Activity;
import android.os.Bundle;

public final class d implements android.app.Application.ActivityLifecycleCallbacks {
    public Object a;

    /**
     * Activity ignored, callbacks empty; androidx.core's own callbacks track that activity.
     */
    public d(Activity activity) {}

    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityResumed(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}
