/* Stand-in for an obfuscated trace-section name helper. */
package _COROUTINE;

public final class a {
    public static String N(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
