/*
 * The constructor adds one row to the given layout for each fixed amount, 100, 500 and 1000. Each
 * row's click listener carries a holder with that amount. a writes the chosen amount into the
 * picked label: 500 gives "Add ₹500".
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;

/** The wallet screen's amounts to add; a row's click (ViewHolder.a) picks its amount. */
public final class LoadMoneyAdapter {
    final TextView picked;

    public LoadMoneyAdapter(LinearLayout list, TextView picked) {
        this.picked = picked;
        for (String amount : new String[] {"100", "500", "1000"}) {
            SavedOptionsListAdapter.row(list, "₹" + amount, new PaymentClickListener(3, this, new ViewHolder(amount)));
        }
    }

    public static final class ViewHolder {
        final String amount;

        ViewHolder(String amount) {
            this.amount = amount;
        }

        public static void a(LoadMoneyAdapter adapter, ViewHolder holder, View view) {
            adapter.picked.setText("Add ₹" + holder.amount);
        }
    }
}
