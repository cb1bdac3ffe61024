/*
 * Adds the card form to the shared mode body and validates number, expiry and CVV by regular
 * expression, storing each field's current error message in that field's view tag. check rewrites
 * a tag only when its field loses focus, then sets the error line to the first non-null tag in
 * number, expiry, CVV order. d reruns all three checks and forwards the fields to payWithCard only
 * when the error line ends up empty.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.Objects;
import java.util.stream.Stream;

/**
 * Cards: the header opens the mode (c), Pay checks the fields as left and pays with a card without errors (d); leaving the card number (b),
 * expiry (a) or CVV (e) field keeps what is wrong with it until it is left valid; the first shows.
 */
public final class CardView extends PaymentModeView {
    public interface CardViewEvents {
        void payWithCard(String number, String holderName, String expiryMonth, String expiryYear, String cvv);
    }

    private final CardViewEvents events;
    final EditText number;
    final EditText holder;
    final EditText expiry;
    final EditText cvv;
    final TextView error;

    public CardView(Context context, CardViewEvents events) {
        super(context, "Card");
        this.events = events;
        header.setOnClickListener(new CardClickListener(this, 0));
        number = field("Card number", new CardFocusListener(this, 0));
        holder = field("Name on card", null);
        expiry = field("Expiry (MM/YY)", new CardFocusListener(this, 1));
        cvv = field("CVV", new CardFocusListener(this, 2));
        error = add(new TextView(context), "", null);
        add(new Button(context), "Pay", new CardClickListener(this, 1));
    }

    private void check(View field, boolean hasFocus, String format, String message) {
        if (!hasFocus) {
            // A null tag marks the field valid, and matches must fit the whole text, so a trailing
            // space fails the check.
            field.setTag(text((TextView) field).matches(format) ? null : message);
            error.setText(Stream.of(number, expiry, cvv).map(View::getTag).filter(Objects::nonNull).findFirst().orElse("").toString());
        }
    }

    public static void a(CardView view, View field, boolean hasFocus) {
        view.check(field, hasFocus, "(0[1-9]|1[0-2])/\\d\\d", "Enter the expiry as MM/YY");
    }

    public static void b(CardView view, View field, boolean hasFocus) {
        view.check(field, hasFocus, "\\d{12,19}", "Enter a valid card number");
    }

    public static void e(CardView view, View field, boolean hasFocus) {
        view.check(field, hasFocus, "\\d{3,4}", "Enter the 3 or 4 digit CVV");
    }

    public static void c(CardView view, View header) {
        view.toggle();
    }

    public static void d(CardView view, View pay) {
        b(view, view.number, false);
        a(view, view.expiry, false);
        e(view, view.cvv, false);
        // The three calls above pass hasFocus as false, so each tag is refreshed from the current
        // text, even for a field that was never focused.
        if (!text(view.error).isEmpty()) return;
        String expiry = text(view.expiry);
        // For "07/29", the first replacement drops everything from the slash on, giving "07", and
        // the second drops everything up to the slash, giving "29".
        view.events.payWithCard(text(view.number), text(view.holder), expiry.replaceAll("/.*", ""),
                expiry.replaceAll(".*/", ""), text(view.cvv));
    }
}
