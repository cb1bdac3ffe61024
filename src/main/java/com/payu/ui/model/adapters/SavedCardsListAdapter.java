/*
 * Turns a list of saved cards into text rows that show each bank name, and hands a clicked card to
 * the Consumer given at construction. getView makes a new holder per position and sets a listener
 * built from the adapter and that holder, the pair ViewHolder.b takes. b reads the card at the
 * holder's position and passes it to pick. QuickPayCardsViewHolder supplies its own pick method
 * here.
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.SavedCardOption;

import java.util.List;
import java.util.function.Consumer;

/** The saved cards of the quick-pay list, one row each; a click picks that card. */
public final class SavedCardsListAdapter extends ItemListAdapter<SavedCardOption> {
    /**
     * Receives the card at the clicked row's position; the adapter itself does nothing else on a
     * click.
     */
    private final Consumer<SavedCardOption> pick;

    public SavedCardsListAdapter(List<SavedCardOption> cards, Consumer<SavedCardOption> pick) {
        super(cards);
        this.pick = pick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(new TextView(parent.getContext()), position);
        holder.view.setText(getItem(position).getBankName());
        holder.view.setOnClickListener(new PaymentClickListener(7, this, holder));
        return holder.view;
    }

    public static final class ViewHolder {
        final TextView view;
        /**
         * Fixed at creation, since every row gets its own holder and rows are never reused.
         */
        final int position;

        ViewHolder(TextView view, int position) {
            this.view = view;
            this.position = position;
        }

        public static void b(SavedCardsListAdapter adapter, ViewHolder holder, View view) {
            adapter.pick.accept(adapter.getItem(holder.position));
        }
    }
}
