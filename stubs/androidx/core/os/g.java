/* Stand-in for androidx.core's trace helper (obfuscated): the platform level it traces on. */
package androidx.core.os;

public final class g {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
