package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder;
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder;
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder;

import java.util.List;

/**
 * The options screen's quick-pay list: one block per mode with saved or quick options, its header
 * showing or hiding the options, which the holder of the mode's type shows.
 */
public final class SavedOptionsListAdapter extends ItemListAdapter<PaymentMode> {
    public SavedOptionsListAdapter(List<PaymentMode> modes) {
        super(modes);
    }

    /** Adds a text row to a holder's view; a null click leaves it plain. */
    public static TextView row(ViewGroup parent, String text, View.OnClickListener click) {
        TextView row = new TextView(parent.getContext());
        row.setText(text);
        row.setOnClickListener(click);
        parent.addView(row);
        return row;
    }

    /** Fills a box with the adapter's rows. */
    public static void fill(LinearLayout box, BaseAdapter adapter) {
        box.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            box.addView(adapter.getView(i, null, box));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new ViewHolder(this, parent.getContext(), getItem(position)).view;
    }

    private static View body(Context context, PaymentMode mode) {
        PaymentType type = mode.getType();
        if (type == PaymentType.CARD) return new QuickPayCardsViewHolder(context).bind(mode);
        if (type == PaymentType.NB) return new QuickPayNBViewHolder(context).bind(mode);
        if (type == PaymentType.BNPL) return new QuickPayBNPLViewHolder(context).bind(mode);
        if (type == PaymentType.SODEXO || type == PaymentType.CLOSED_LOOP_WALLET) return new ClosedLoopWalletViewHolder(context).bind(mode);
        if (type == PaymentType.UPI) return RecommendationRecyclerViewHolder.bind(context, mode);
        return new SavedOptionViewHolder(context).bind(mode);
    }

    /** A mode's block: its header and, below, the options of the holder of its type. */
    public static final class ViewHolder {
        final LinearLayout view;
        final View options;

        ViewHolder(SavedOptionsListAdapter adapter, Context context, PaymentMode mode) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            row(view, mode.getName(), new PaymentClickListener(8, adapter, this));
            options = body(context, mode);
            view.addView(options);
        }

        /** The header's click: shows or hides the mode's options. */
        public static void a(SavedOptionsListAdapter adapter, ViewHolder holder, View view) {
            holder.options.setVisibility(holder.options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
