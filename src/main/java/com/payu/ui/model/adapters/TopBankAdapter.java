/*
 * Renders banks into a LinearLayout as rows of a selection mark and the bank name, and marks the
 * row at index selected as filled. Callers set banks and selected directly and then call fill,
 * which clears the layout and adds one row per bank. ViewHolder.a writes the clicked row's index
 * to the view model's netBanking[8]. ViewHolder.b lets a click on the name act as a click on its
 * row.
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.widget.*;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentOption;
import com.payu.ui.view.fragments.PaymentViewModel;

import java.util.ArrayList;

/** The net banking screen's banks, a row (mark, name) each; a click on either picks the row's bank. */
public final class TopBankAdapter {
    public ArrayList<PaymentOption> banks = new ArrayList<>();
    /**
     * -1 matches no index, so no row is marked until a caller sets it; a change shows only after
     * fill runs again.
     */
    public int selected = -1;

    public void fill(LinearLayout list) {
        // Clearing first makes repeated calls replace the rows instead of appending them: 3 banks
        // give 3 rows after every call.
        list.removeAllViews();
        for (int i = 0; i < banks.size(); i++) list.addView(new ViewHolder(list, i).row);
    }

    public final class ViewHolder {
        final LinearLayout row;
        final int position;

        ViewHolder(LinearLayout list, int i) {
            position = i;
            row = new LinearLayout(list.getContext());
            TextView mark = new TextView(list.getContext()), name = new TextView(list.getContext());
            mark.setText(i == selected ? "● " : "○ ");
            name.setText(banks.get(i).getBankName());
            row.addView(mark);
            row.addView(name);
            row.setOnClickListener(new PaymentClickListener(9, this, TopBankAdapter.this));
            // The name gets its own listener that carries the row, so b can forward the click
            // through performClick to the row's listener.
            name.setOnClickListener(new PaymentClickListener(10, this, row));
        }

        public static void a(ViewHolder holder, TopBankAdapter adapter, View view) {
            // Only the index is stored, not the bank, so banks must keep the same order while that
            // index is in use.
            PaymentViewModel.of(view).netBanking[8].setValue(holder.position);
        }

        public static void b(ViewHolder holder, View bankView, View view) {
            bankView.performClick();
        }
    }
}
