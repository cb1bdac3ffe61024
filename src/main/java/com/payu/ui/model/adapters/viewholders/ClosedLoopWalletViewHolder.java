/*
 * Builds a vertical list for a meal card or closed-loop wallet mode, with two rows per card: the
 * card's bank name with its balance or error message, then "Check balance". bind stores the mode's
 * type so that a can pass it to checkBalance, and b passes the clicked card to selectOption. Every
 * option of the mode is cast to SodexoCardOption, so the mode must hold only such options.
 */
package com.payu.ui.model.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.ActionClickListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.adapters.SavedOptionsListAdapter;
import com.payu.ui.view.fragments.PaymentViewModel;

/**
 * A meal card or closed-loop wallet in the quick-pay list: each card with its balance (a click pays
 * with it) and a row that checks the balance again.
 */
public final class ClosedLoopWalletViewHolder {
    final LinearLayout view;
    /**
     * Set in bind and read in a, so bind must run before any Check balance click.
     */
    PaymentType type;

    public ClosedLoopWalletViewHolder(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
    }

    public View bind(PaymentMode mode) {
        type = mode.getType();
        for (PaymentOption option : mode.getOptionDetail()) {
            SodexoCardOption card = (SodexoCardOption) option;
            // A fetched status of 1 shows, for example, "balance 250"; any other status shows the
            // error message, and when that is null the label is just the bank name.
            String state = card.getFetchedStatus() == 1 ? "balance " + card.getBalance() : card.getErrorMessage();
            SavedOptionsListAdapter.row(view, card.getBankName() + (state == null ? "" : ": " + state),
                    new ActionClickListener(card, this, mode, 2));
            SavedOptionsListAdapter.row(view, "Check balance", new PaymentClickListener(11, card, this));
        }
        return view;
    }

    public static void a(SodexoCardOption card, ClosedLoopWalletViewHolder holder, View view) {
        // The check is asked for the whole mode type stored by bind, for example SODEXO, rather
        // than for the clicked card.
        PaymentViewModel.of(view).checkBalance(holder.type);
    }

    public static void b(SodexoCardOption card, ClosedLoopWalletViewHolder holder, PaymentMode mode, View view) {
        PaymentViewModel.of(view).selectOption(card);
    }
}
