/* Stand-in for an obfuscated trace helper: section names are cut to the 127 characters tracing allows. */
package _COROUTINE;

public final class a {
    public static String N(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
