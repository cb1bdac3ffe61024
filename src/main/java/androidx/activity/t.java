package androidx.activity;

import android.app.Instrumentation;
import android.content.Intent;

/**
 * The activity's result registry (results go through s case 0).
 */
public final class t extends androidx.activity.result.h {
    public final void a(int requestCode, int resultCode, Intent data) {
        new s(this, requestCode, 0, new androidx.activity.result.contract.a(new Instrumentation.ActivityResult(resultCode, data))).run();
    }
}
