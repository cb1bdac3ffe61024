/* Stand-in for androidx.profileinstaller's DiagnosticsCallback: keeps each result code and its data. */
package androidx.profileinstaller;

import java.io.Serializable;
import java.util.ArrayList;

public final class DiagnosticsCallback {
    public final ArrayList<Object[]> a = new ArrayList<>();

    public void e(int code, Serializable data) {
        a.add(new Object[] {code, data});
    }
}
