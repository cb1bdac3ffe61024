package com.cashfree.pg.ui.hidden.checkout.dialog;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;

import java.util.function.Supplier;

/**
 * Event store critical section of q case 24: schedules every context with events.
 */
public final class h implements Supplier<Object> {
    private final Object a;

    public h(Object obj, int i) {
        this.a = obj;
    }

    @Override
    public final Object get() {
        k initializer = (k) this.a;
        initializer.e.addAll(((com.google.android.datatransport.runtime.scheduling.persistence.h) initializer.d).a);
        return null;
    }
}
