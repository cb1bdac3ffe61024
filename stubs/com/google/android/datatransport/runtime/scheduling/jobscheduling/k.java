/* Stand-in for the transport runtime's work initializer. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;

public final class k {
    public final Object d;
    public final ArrayList e = new ArrayList();

    public k(Object store) {
        this.d = store;
    }
}
