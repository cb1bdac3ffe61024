/*
 * Builds a row with a query field and, once bind runs, a Search row. That row's listener carries
 * this holder and the callback, the arguments c takes. c only invokes the callback, so the
 * callback must read query itself to get the text. Each bind call adds one more Search row.
 */
package com.payu.ui.model.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;

/** The options screen's search row: the query field and the search button, which runs its callback. */
public final class SearchViewHolder {
    public final LinearLayout view;
    /**
     * Public so that the callback's owner can read the entered text.
     */
    public final EditText query;

    public SearchViewHolder(Context context) {
        view = new LinearLayout(context);
        query = new EditText(context);
        query.setHint("Search payment options");
        view.addView(query);
    }

    public void bind(kotlin.jvm.functions.Function0 callback) {
        SavedOptionsListAdapter.row(view, "Search", new PaymentClickListener(18, this, callback));
    }

    public static void c(SearchViewHolder holder, kotlin.jvm.functions.Function0 callback, View view) {
        callback.invoke();
    }
}
