/*
 * Shows a meal card's balance in a rounded bottom sheet whose button reads Refresh. The button's
 * listener carries the sheet and this layout, the arguments a takes. a dismisses the sheet and
 * then asks the view model, found from the layout, to check the SODEXO balance.
 */
package com.payu.ui.view.customViews;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.view.fragments.PaymentViewModel;

/** The meal card's balance sheet: Refresh (PaymentClickListener 24) closes it and fetches the balance again. */
public final class BalanceSheet extends LinearLayout {
    public BalanceSheet(Activity activity, String balance) {
        super(activity);
        RoundedCornerBottomSheet sheet = new RoundedCornerBottomSheet(activity, this, "Balance: " + balance, "Refresh");
        sheet.button.setOnClickListener(new PaymentClickListener(24, sheet, this));
    }

    public static void a(RoundedCornerBottomSheet sheet, BalanceSheet content, View view) {
        sheet.dismiss();
        // Finds the view model from content rather than from the clicked view, and the type is
        // always SODEXO, whatever card was shown.
        PaymentViewModel.of(content).checkBalance(PaymentType.SODEXO);
    }
}
