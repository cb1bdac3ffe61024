package com.payu.checkoutpro;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A server call: posts the form to the url; the answer text (null if none) goes to the callback. */
public final class PostTask {
    final String url;
    final Map<String, String> form;
    final Function1<? super String, Unit> callback;

    public PostTask(String url, Map<String, String> form, Function1<? super String, Unit> callback) {
        this.url = url;
        this.form = form;
        this.callback = callback;
    }
}
