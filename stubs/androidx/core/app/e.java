/* Stand-in for androidx.core's activity recreator (obfuscated): the framework members for relaunching before API 28 are not looked up (null), so callers recreate(); g is the main handler. */
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e {
    public static final Class a = null;
    public static final Field b = null;
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
