/* Stand-in for the transport runtime's event store: the contexts with pending events; l runs a critical section under its lock. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class h {
    public final ArrayList<Object> a = new ArrayList<>();

    public synchronized Object l(Callable<Object> section) {
        try {
            return section.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
