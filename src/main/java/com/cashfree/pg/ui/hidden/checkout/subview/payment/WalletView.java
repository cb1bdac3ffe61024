package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.List;

/**
 * Wallets: the header opens the mode (c), a row picks that wallet (d), Pay pays with it (a),
 * "Show all" shows every wallet (b).
 */
public final class WalletView extends PaymentModeView {
    public WalletView(Context context, List<String> wallets, ChoiceEvents events) {
        super(context, "Wallet");
        list("wallet", wallets, events, new WalletClickListener(this, 0), new WalletClickListener(this, 1),
                new CheckedChangeListener(this, 3), new WalletClickListener(this, 2));
    }

    public static void a(WalletView view, View pay) {
        view.payChoice();
    }

    public static void b(WalletView view, CompoundButton showAll, boolean isChecked) {
        view.showAll(isChecked);
    }

    public static void c(WalletView view, View header) {
        view.toggle();
    }

    public static void d(WalletView view, View row) {
        view.pick(text((TextView) row));
    }
}
