package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

/**
 * Net banking. Clicks: the header opens the mode (d), a bank row picks that bank (f), Pay hands the
 * bank on (a). Checked: "Show all" shows the banks past the top ones (c).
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
