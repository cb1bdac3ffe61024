package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.List;

/**
 * Net banking: the header opens the mode (d), a row picks that bank (f), Pay pays with it (a),
 * "Show all" shows every bank (c).
 */
public final class NetBankingView extends PaymentModeView {
    public NetBankingView(Context context, List<String> banks, ChoiceEvents events) {
        super(context, "Net Banking");
        list("nb", banks, events, new NetBankingClickListener(this, 0), new NetBankingClickListener(this, 1),
                new CheckedChangeListener(this, 0), new NetBankingClickListener(this, 2));
    }

    public static void a(NetBankingView view, View pay) {
        view.payChoice();
    }

    public static void c(NetBankingView view, CompoundButton showAll, boolean isChecked) {
        view.showAll(isChecked);
    }

    public static void d(NetBankingView view, View header) {
        view.toggle();
    }

    public static void f(NetBankingView view, View row) {
        view.pick(text((TextView) row));
    }
}
