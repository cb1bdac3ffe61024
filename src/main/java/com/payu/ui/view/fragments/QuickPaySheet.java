/*
 * Builds a bottom sheet that offers one quick option by its bank name; the button's listener
 * carries this sheet, the message and the option, and a() then hands the choice to the checkout's
 * view model.
 */
package com.payu.ui.view.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.ActionClickListener;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

/** The sheet asking to pay with a quick option: Pay (ActionClickListener 4) closes it, says so and opens the payment. */
public final class QuickPaySheet {
    final RoundedCornerBottomSheet sheet;

    public QuickPaySheet(Activity activity, PaymentOption option) {
        String name = option.getBankName();
        sheet = new RoundedCornerBottomSheet(activity, new LinearLayout(activity), "Pay with " + name + "?", "Pay");
        sheet.button.setOnClickListener(new ActionClickListener(this, "Paying with " + name, option, 4));
    }

    /**
     * Dismisses the sheet before the option's screen opens; the view's context must be the
     * CheckoutActivity, since the view model is read from it, and selectOption picks the screen by
     * the option's payment type.
     */
    public static void a(QuickPaySheet sheet, String text, PaymentOption option, View view) {
        sheet.sheet.dismiss();
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
        PaymentViewModel.of(view).selectOption(option);
    }
}
