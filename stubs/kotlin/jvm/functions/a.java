/* Stand-in for the Kotlin standard library's obfuscated no-argument function type. */
package kotlin.jvm.functions;

public interface a {
    Object invoke();
}
