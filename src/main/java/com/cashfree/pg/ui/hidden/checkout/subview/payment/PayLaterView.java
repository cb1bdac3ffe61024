package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.List;

/**
 * Pay later: the header opens the mode (a), a row picks that provider (d), Pay pays with it (c),
 * "Show all" shows every provider (b).
 */
public final class PayLaterView extends PaymentModeView {
    public PayLaterView(Context context, List<String> providers, ChoiceEvents events) {
        super(context, "Pay Later");
        list("paylater", providers, events, new PayLaterClickListener(this, 0), new PayLaterClickListener(this, 1),
                new CheckedChangeListener(this, 1), new PayLaterClickListener(this, 2));
    }

    public static void a(PayLaterView view, View header) {
        view.toggle();
    }

    public static void b(PayLaterView view, CompoundButton showAll, boolean isChecked) {
        view.showAll(isChecked);
    }

    public static void c(PayLaterView view, View pay) {
        view.payChoice();
    }

    public static void d(PayLaterView view, View row) {
        view.pick(text((TextView) row));
    }
}
