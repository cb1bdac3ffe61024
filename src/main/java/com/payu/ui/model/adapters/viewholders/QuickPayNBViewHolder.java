/*
 * Shows a net-banking mode's banks as rows, each labelled with its bank name. Each row's listener
 * carries that bank and this holder, the arguments c takes before the clicked view. c sets the
 * view model's options[11] to the bank, the same slot the other quick-pay holders set, so it holds
 * whichever option was set last.
 */
package com.payu.ui.model.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.view.fragments.PaymentViewModel;

/** A net-banking mode in the quick-pay list: one row per bank; a click selects it. */
public final class QuickPayNBViewHolder {
    final LinearLayout view;

    public QuickPayNBViewHolder(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public View bind(PaymentMode mode) {
        for (PaymentOption bank : mode.getOptionDetail()) {
            SavedOptionsListAdapter.row(view, bank.getBankName(), new PaymentClickListener(15, bank, this));
        }
        return view;
    }

    public static void c(PaymentOption bank, QuickPayNBViewHolder holder, View view) {
        PaymentViewModel.of(view).options[11].setValue(bank);
    }
}
