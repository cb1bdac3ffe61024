/*
 * Builds the UPI section: one row per app in list order, a Pay button, a checkbox, and the UPI ID
 * field with its button, all appended to the shared body. The constructor ends by calling g with
 * false, so the UPI ID widgets start hidden. a records the tapped app and marks only its row as
 * selected, and h pays only once an app has been recorded.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.*;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

/**
 * UPI: the header opens the mode (f), an app row picks and marks that app (a), Pay pays with it (h),
 * "Pay by UPI ID" shows the UPI ID field and its button (g), which pays to that UPI ID (e).
 */
public final class UPIView extends PaymentModeView {
    public interface UPIViewEvents {
        void payWithApp(CFUPIApp app);

        void payWithVpa(String vpa);
    }

    private final UPIViewEvents events;
    final EditText vpa;
    final Button vpaPay;
    private CFUPIApp app;

    public UPIView(Context context, ArrayList<CFUPIApp> apps, UPIViewEvents events) {
        super(context, "UPI");
        this.events = events;
        header.setOnClickListener(new UPIClickListener(this, 0));
        for (CFUPIApp upiApp : apps) {
            rows.add(add(new TextView(context), upiApp.getDisplayName(), new ActionClickListener(this, upiApp, apps, 0)));
        }
        add(new Button(context), "Pay", new PaymentClickListener(0, this, events));
        add(new CheckBox(context), "Pay by UPI ID", null).setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        vpa = field("UPI ID", null);
        vpaPay = add(new Button(context), "Pay with UPI ID", new UPIClickListener(this, 1));
        g(this, null, false);
    }

    public static void a(UPIView view, CFUPIApp app, ArrayList apps, View row) {
        view.app = app;
        view.pick(app.getDisplayName());
        for (int i = 0; i < apps.size(); i++) {
            // Row i matches app i because the constructor added one row per app in the same order;
            // the comparison is by reference.
            view.rows.get(i).setSelected(apps.get(i) == app);
        }
    }

    public static void e(UPIView view, View pay) {
        // The UPI ID text is passed exactly as typed, with no format check.
        view.events.payWithVpa(text(view.vpa));
    }

    public static void f(UPIView view, View header) {
        view.toggle();
    }

    public static void g(UPIView view, CompoundButton byVpa, boolean isChecked) {
        view.vpa.setVisibility(isChecked ? VISIBLE : GONE);
        view.vpaPay.setVisibility(isChecked ? VISIBLE : GONE);
    }

    public static void h(UPIView view, UPIViewEvents events, View pay) {
        if (view.app != null) {
            events.payWithApp(view.app);
        }
    }
}
