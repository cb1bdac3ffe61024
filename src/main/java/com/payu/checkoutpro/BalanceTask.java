package com.payu.checkoutpro;

import com.payu.india.Model.PayuResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A balance fetch: posts the form to the url; the answer, read as a PayuResponse, goes to the callback. */
public final class BalanceTask {
    final String url;
    final Map<String, String> form;
    final Function1<? super PayuResponse, Unit> callback;

    public BalanceTask(String url, Map<String, String> form, Function1<? super PayuResponse, Unit> callback) {
        this.url = url;
        this.form = form;
        this.callback = callback;
    }
}
