/* Stand-in for the player engine's Util (obfuscated): the device description. */
package androidx.media3.common.util;

import android.os.Build;

public final class J {
    public static final String a_3 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
