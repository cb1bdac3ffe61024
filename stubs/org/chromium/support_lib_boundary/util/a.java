/* Stand-in for an obfuscated chromium upper-case helper. */
package org.chromium.support_lib_boundary.util;

public final class a {
    public static String q0(String s) {
        return s.toUpperCase(java.util.Locale.US);
    }
}
