/* Stand-in for an obfuscated chromium support helper: ASCII upper case. */
package org.chromium.support_lib_boundary.util;

import java.util.Locale;

public final class a {
    public static String q0(String s) {
        return s == null ? null : s.toUpperCase(Locale.US);
    }
}
