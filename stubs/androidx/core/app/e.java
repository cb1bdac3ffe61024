/* Stand-in for androidx.core's ActivityRecreator (pre-28 relaunch members not looked up). */
package androidx.core.app;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(android.os.Looper.getMainLooper());
}
