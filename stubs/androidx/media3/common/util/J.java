/* Stand-in for media3's Util. */
package androidx.media3.common.util;

public final class J {
    public static final String a_3 = android.os.Build.MODEL;
}
