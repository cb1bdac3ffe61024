package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;

import java.util.concurrent.Callable;

/**
 * Task run in the transport event store's critical section; case 7 (the only one) schedules an
 * upload for every transport context that has events.
 */
public final class h implements Callable<Object> {
    private final Object a;

    public h(Object obj, int i) {
        this.a = obj;
    }

    @Override
    public final Object call() {
        k initializer = (k) this.a;
        initializer.e.addAll(((com.google.android.datatransport.runtime.scheduling.persistence.h) initializer.d).a);
        return null;
    }
}
