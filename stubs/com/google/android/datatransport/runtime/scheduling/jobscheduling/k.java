/* Stand-in for the transport runtime's work initializer: its event store d and the contexts it scheduled for upload. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;

public final class k {
    public final Object d;
    public final ArrayList<Object> e = new ArrayList<>();

    public k(Object store) {
        this.d = store;
    }
}
