package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.CompoundButton;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class e {
    public static void a(e view, View clicked, View v) {
    }

    public static void a(RoundedCornerBottomSheet sheet, e content, View v) {
    }

    public static void a(View.OnClickListener listener, e content, View v) {
    }

    public static void a(e view, CompoundButton button, boolean isChecked) {
    }
}
