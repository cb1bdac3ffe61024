package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class s {
    public static void a(s sheet, RoundedCornerBottomSheet bottomSheet, View view) {
    }
}
