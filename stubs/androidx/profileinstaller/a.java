/* Stand-in for profileinstaller's diagnostics forwarder. */
package androidx.profileinstaller;

public final class a {
    public DiagnosticsCallback b;
}
