/*
 * Lists payment modes as plain text rows, one row per item of the list given to the constructor.
 * getView builds a fresh row for each position, and the holder binds it: the row shows the mode's
 * name and gets a listener built from the holder and the adapter, the same pair that ViewHolder.a
 * takes before the clicked view. a reads the mode at the holder's stored position and passes it to
 * the view model's selectMode.
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.ui.view.fragments.PaymentViewModel;

import java.util.List;

/** The options screen's list of payment modes (UPI, cards, net banking, ...), one row each. */
public final class OtherPaymentOptionsAdapter extends ItemListAdapter<PaymentMode> {
    public OtherPaymentOptionsAdapter(List<PaymentMode> modes) {
        super(modes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call makes a new TextView and holder; afterwards
        // the holder is reachable only through the row's listener.
        ViewHolder holder = new ViewHolder(new TextView(parent.getContext()));
        holder.bind(this, position);
        return holder.view;
    }

    /** A mode's row: a click opens the mode's screen. */
    public static final class ViewHolder {
        final TextView view;
        int position;

        ViewHolder(TextView view) {
            this.view = view;
        }

        void bind(OtherPaymentOptionsAdapter adapter, int position) {
            // Stored before the listener is set, because a looks the mode up by this position at
            // click time, not at bind time.
            this.position = position;
            view.setText(adapter.getItem(position).getName());
            view.setOnClickListener(new PaymentClickListener(4, this, adapter));
        }

        public static void a(ViewHolder holder, OtherPaymentOptionsAdapter adapter, View view) {
            PaymentViewModel.of(view).selectMode(adapter.getItem(holder.position));
        }
    }
}
