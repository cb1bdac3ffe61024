package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.EMIOption;
import com.payu.ui.view.fragments.PaymentViewModel;

import java.util.ArrayList;

/** The EMI screen's tenures, one row each, the selected one marked; a click selects the row's tenure. */
public final class EmiTenuresAdapter extends ItemListAdapter<EMIOption> {
    public int selected = -1;

    public EmiTenuresAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        EMIOption tenure = getItem(position);
        TextView row = new TextView(parent.getContext());
        row.setText(String.format("%s %d months  ₹%.2f/month", position == selected ? "●" : "○", tenure.getMonths(), tenure.getEmiAmount()));
        row.setSelected(position == selected);
        row.setOnClickListener(new PaymentClickListener(2, this, holder));
        holder.position = position;
        return row;
    }

    public static final class ViewHolder {
        int position;

        /** Selects the holder's tenure: the EMI screen marks it and pays with it. */
        public static void a(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
            PaymentViewModel.of(view).emi[24].setValue(holder.position);
        }
    }
}
