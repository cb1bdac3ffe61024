package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class f0 {
    public static void a(f0 sheet, RoundedCornerBottomSheet bottomSheet, View view) {
    }
}
