package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class k {
    public static void a(RoundedCornerBottomSheet sheet, k content, View view) {
    }
}
