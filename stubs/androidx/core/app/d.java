/* Stand-in for androidx.core's recreation lifecycle callbacks (obfuscated): watch one activity while its token a is relaunched. */
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class d implements Application.ActivityLifecycleCallbacks {
    public final Activity b;
    public Object a;
    public boolean c;

    public d(Activity activity) {
        this.b = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == b) {
            c = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
