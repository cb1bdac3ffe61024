/* Stand-in for profileinstaller's DiagnosticsCallback. */
package androidx.profileinstaller;

public interface DiagnosticsCallback {
    void e(int code, java.io.Serializable data);
}
