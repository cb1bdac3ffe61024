/*
 * Shows the saved options of any mode type that SavedOptionsListAdapter.body does not send to a
 * dedicated holder, one row per option by bank name, followed by a "Pay another way" row. a sets
 * options[11] to the clicked option, as the other quick-pay holders do. b calls selectMode with
 * the whole mode.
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

/** Saved options of a mode in the quick-pay list: a row per option (selects it) and one opening the mode. */
public final class SavedOptionViewHolder {
    final LinearLayout view;

    public SavedOptionViewHolder(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public View bind(PaymentMode mode) {
        for (PaymentOption option : mode.getOptionDetail()) {
            SavedOptionsListAdapter.row(view, option.getBankName(), new PaymentClickListener(16, option, this));
        }
        // Always added, even when the mode has no saved options, so the block is never empty.
        SavedOptionsListAdapter.row(view, "Pay another way", new PaymentClickListener(17, this, mode));
        return view;
    }

    public static void a(PaymentOption option, SavedOptionViewHolder holder, View view) {
        PaymentViewModel.of(view).options[11].setValue(option);
    }

    public static void b(SavedOptionViewHolder holder, PaymentMode mode, View view) {
        PaymentViewModel.of(view).selectMode(mode);
    }
}
