/*
 * Lists a pay-later mode's providers as rows by bank name and ends with an "All <mode name>
 * options" row. Each provider's listener carries the provider and the holder, the arguments b
 * takes; b sets the view model's options[11] to that provider. The last row's listener carries the
 * holder and the mode for a, which calls selectMode with the whole mode. The option list is
 * iterated directly, so it must not be null.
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

/** A pay-later mode in the quick-pay list: a row per provider (selects it) and one opening all providers. */
public final class QuickPayBNPLViewHolder {
    final LinearLayout view;

    public QuickPayBNPLViewHolder(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public View bind(PaymentMode mode) {
        for (PaymentOption provider : mode.getOptionDetail()) {
            SavedOptionsListAdapter.row(view, provider.getBankName(), new PaymentClickListener(13, provider, this));
        }
        // Added after the loop so it is always the last row; for a mode named "Pay Later" it reads
        // "All Pay Later options".
        SavedOptionsListAdapter.row(view, "All " + mode.getName() + " options", new PaymentClickListener(12, this, mode));
        return view;
    }

    public static void a(QuickPayBNPLViewHolder holder, PaymentMode mode, View view) {
        PaymentViewModel.of(view).selectMode(mode);
    }

    public static void b(PaymentOption provider, QuickPayBNPLViewHolder holder, View view) {
        PaymentViewModel.of(view).options[11].setValue(provider);
    }
}
