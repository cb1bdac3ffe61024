/* Stand-in for androidx.activity's result registry (obfuscated): the maps of request codes, callbacks and kept results. */
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class h {
    public final HashMap<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d_2 = new ArrayList<>();
    public final HashMap<String, e> e_2 = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public final HashMap<String, Object> g = new HashMap<>();
}
