/*
 * Shows a card mode's saved cards through SavedCardsListAdapter, with a hidden pay row below them.
 * When the adapter hands a card to pick, the pay row is relabelled with that card's number, given
 * a listener that carries the card, and made visible. c then sets options[11] to that card. pay is
 * created in bind, so pick must not run before bind.
 */
package com.payu.ui.model.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.ui.model.adapters.SavedCardsListAdapter;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.view.fragments.PaymentViewModel;

import java.util.ArrayList;

/** A card mode in the quick-pay list: its saved cards and, once one is picked, the row selecting it. */
public final class QuickPayCardsViewHolder {
    final LinearLayout view;
    TextView pay;

    public QuickPayCardsViewHolder(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public View bind(PaymentMode mode) {
        ArrayList<SavedCardOption> cards = new ArrayList<>();
        for (PaymentOption option : mode.getOptionDetail()) {
            // Filters by type instead of casting, so a mixed list keeps only its saved cards.
            if (option instanceof SavedCardOption) cards.add((SavedCardOption) option);
        }
        SavedOptionsListAdapter.fill(view, new SavedCardsListAdapter(cards, this::pick));
        // Added after the card rows so it sits at the bottom; it starts empty and without a click
        // until pick fills it.
        pay = SavedOptionsListAdapter.row(view, "", null);
        pay.setVisibility(View.GONE);
        return view;
    }

    void pick(SavedCardOption card) {
        pay.setText("Pay with " + card.getCardNumber());
        // Replaced on every pick, so only the last picked card is paid: picking card A and then
        // card B leaves the row on B.
        pay.setOnClickListener(new PaymentClickListener(14, card, this));
        pay.setVisibility(View.VISIBLE);
    }

    public static void c(SavedCardOption card, QuickPayCardsViewHolder holder, View view) {
        PaymentViewModel.of(view).options[11].setValue(card);
    }
}
