/* Stand-in for androidx.core's TraceCompat. */
package androidx.core.os;

public final class g {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
