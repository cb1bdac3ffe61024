package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.PaymentOption;

public final class j {
    public static void a(j sheet, String text, PaymentOption option, View view) {
    }
}
