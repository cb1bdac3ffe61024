/*
 * Adapter over the UPI app list that builds a fresh text row for each position, never reusing
 * convertView, and wires a tap on the row to payWithApp for that position's app. getItemId returns
 * the position itself.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.*;
import android.widget.*;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.*;

import java.util.List;

/**
 * The UPI apps, one row each; tapping a row pays with that app.
 */
public final class UPISeamlessAdapter extends BaseAdapter {
    private final List<CFUPIApp> apps;
    private final UPIView.UPIViewEvents events;

    public UPISeamlessAdapter(List<CFUPIApp> apps, UPIView.UPIViewEvents events) {
        this.apps = apps;
        this.events = events;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call creates a new row and holder, so asking twice for the same position gives two
        // separate views, each with its own listener.
        UPIViewHolder holder = new UPIViewHolder(new TextView(parent.getContext()), events);
        holder.bind(apps.get(position));
        return holder.itemView;
    }

    public static final class UPIViewHolder {
        private final TextView itemView;
        private final UPIView.UPIViewEvents events;

        UPIViewHolder(TextView itemView, UPIView.UPIViewEvents events) {
            this.itemView = itemView;
            this.events = events;
        }

        void bind(CFUPIApp app) {
            itemView.setText(app.getDisplayName());
            itemView.setOnClickListener(new PaymentClickListener(1, this, app));
        }

        public static void a(UPIViewHolder holder, CFUPIApp app, View row) {
            // Pays straight away; unlike the UPIView rows, no selected-row state is kept here.
            holder.events.payWithApp(app);
        }
    }
}
