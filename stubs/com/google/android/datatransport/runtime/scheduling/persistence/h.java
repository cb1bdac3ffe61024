/* Stand-in for the transport runtime's event store. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;

public final class h {
    public final ArrayList a = new ArrayList();

    public synchronized Object l(java.util.function.Supplier<Object> section) {
        return section.get();
    }
}
