/*
 * Builds a pay confirmation as a rounded bottom sheet: a Terms row, a consent checkbox and a Pay
 * row, with the message above them and a Close button below. Pay starts disabled and follows the
 * checkbox through the a overload that takes a CompoundButton. The Pay overload dismisses the
 * sheet before running the caller's listener, so the listener runs after the sheet is gone. The
 * four static a overloads differ only in parameter types, which match the argument types each
 * listener is built with.
 */
package com.payu.ui.view.customViews;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeListener;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

/** The pay sheet: Terms shows the terms (PaymentClickListener 21), the consent (CheckedChangeListener 5) enables Pay (23), Close (22). */
public final class PaySheet extends LinearLayout {
    /**
     * A field initializer runs after the LinearLayout constructor, so getContext() already returns
     * the activity here.
     */
    final TextView pay = new TextView(getContext());
    final RoundedCornerBottomSheet sheet;

    public PaySheet(Activity activity, String message, View.OnClickListener listener) {
        super(activity);
        TextView terms = new TextView(activity);
        CheckBox consent = new CheckBox(activity);
        terms.setText("Terms");
        consent.setText("I agree to the terms");
        pay.setText("Pay");
        // Disabled until the consent box is checked; unchecking the box disables it again.
        pay.setEnabled(false);
        terms.setOnClickListener(new PaymentClickListener(21, this, terms));
        consent.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        pay.setOnClickListener(new PaymentClickListener(23, listener, this));
        for (View view : new View[] {terms, consent, pay}) addView(view);
        // Created after the rows are added, so the sheet puts the message above them and the Close
        // button below them.
        sheet = new RoundedCornerBottomSheet(activity, this, message, "Close");
        sheet.button.setOnClickListener(new PaymentClickListener(22, sheet, this));
    }

    public static void a(PaySheet view, View clicked, View v) {
        ((TextView) clicked).setText("Terms: the card's balance pays.");
    }

    public static void a(RoundedCornerBottomSheet sheet, PaySheet content, View v) {
        sheet.dismiss();
    }

    public static void a(View.OnClickListener listener, PaySheet content, View v) {
        content.sheet.dismiss();
        // v is the clicked Pay view, passed on as the view the caller's listener receives.
        listener.onClick(v);
    }

    public static void a(PaySheet view, CompoundButton button, boolean isChecked) {
        view.pay.setEnabled(isChecked);
    }
}
