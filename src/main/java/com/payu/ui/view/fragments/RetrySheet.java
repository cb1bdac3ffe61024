/*
 * Shows the checkout's notice in a bottom sheet whose one button reruns the last payment or, if
 * nothing was paid yet, the options fetch.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

/** The checkout notice's sheet: Retry (PaymentClickListener 25) closes it and retries. */
public final class RetrySheet {
    public RetrySheet(Activity activity, CharSequence notice) {
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet(activity, new LinearLayout(activity), notice, "Retry");
        sheet.button.setOnClickListener(new PaymentClickListener(25, this, sheet));
    }

    /**
     * The view's context must be the CheckoutActivity, whose view model does the retry.
     */
    public static void a(RetrySheet sheet, RoundedCornerBottomSheet bottomSheet, View view) {
        bottomSheet.dismiss();
        PaymentViewModel.of(view).retry();
    }
}
