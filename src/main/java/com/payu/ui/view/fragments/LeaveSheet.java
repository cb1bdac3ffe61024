/*
 * Builds a rounded bottom sheet with an empty body, a title and one button. The method a dismisses
 * the sheet and pops the activity's back stack.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

/** The wallet screen's leave sheet: Leave (PaymentClickListener 27) closes it and goes back. */
public final class LeaveSheet {
    public LeaveSheet(Activity activity) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet(activity, new LinearLayout(activity), "Leave the wallet?", "Leave");
        sheet.button.setOnClickListener(new PaymentClickListener(27, this, sheet));
    }

    public static void a(LeaveSheet sheet, RoundedCornerBottomSheet bottomSheet, View view) {
        // Dismisses before popping. The activity comes from the clicked view's context, which must
        // be an Activity, and the pop runs at once rather than queued.
        bottomSheet.dismiss();
        ((Activity) view.getContext()).getFragmentManager().popBackStackImmediate();
    }
}
