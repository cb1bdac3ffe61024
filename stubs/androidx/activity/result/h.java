/* Stand-in for androidx.activity's ActivityResultRegistry. */
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields only; the androidx registry's register, launch and result-dispatch methods are absent.
 */
public abstract class h {
    public final HashMap a = new HashMap();
    public final ArrayList d_2 = new ArrayList();
    public final HashMap e_2 = new HashMap();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
}
