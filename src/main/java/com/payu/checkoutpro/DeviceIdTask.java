package com.payu.checkoutpro;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The device-id fetch: reads the context's device id, which goes to the callback. */
public final class DeviceIdTask {
    final Context context;
    final Function1<? super String, Unit> callback;

    public DeviceIdTask(Context context, Function1<? super String, Unit> callback) {
        this.context = context;
        this.callback = callback;
    }
}
