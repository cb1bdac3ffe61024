/* Stand-in for androidx.profileinstaller's diagnostics forwarder (obfuscated): hands results to callback b. */
package androidx.profileinstaller;

public final class a {
    public final DiagnosticsCallback b;

    public a(DiagnosticsCallback callback) {
        this.b = callback;
    }
}
