package com.payu.checkoutpro;

import android.content.Context;

import com.payu.base.models.GoogleAdIdInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The ad-id fetch: asks the ad-id service of the context, the answer goes to the callback. */
public final class AdIdTask {
    final Context context;
    final Function1<? super GoogleAdIdInfo, Unit> callback;

    public AdIdTask(Context context, Function1<? super GoogleAdIdInfo, Unit> callback) {
        this.context = context;
        this.callback = callback;
    }
}
