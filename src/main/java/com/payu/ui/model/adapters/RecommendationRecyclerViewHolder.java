/*
 * Builds the row for one payment mode and chooses its branch by the mode's option list. A null or
 * empty list gives an "Add and verify" row tied to NonVerifiedPaymentOptionViewHolder. Any other
 * list gives a row labelled with the first option's bank name, tied to
 * VerifiedPaymentOptionViewHolder. Each holder's static a takes the holder, the mode and the
 * clicked view: the first calls selectMode with the mode, and the second calls selectOption with
 * the list's first entry.
 */
package com.payu.ui.model.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentClickListener;
import com.payu.base.models.PaymentMode;
import com.payu.ui.view.fragments.PaymentViewModel;

/**
 * A recommended mode in the quick-pay list: with a verified saved option (e.g. a UPI ID) it pays
 * with that option, without one it opens the mode's screen to enter and verify one.
 */
public final class RecommendationRecyclerViewHolder {
    private RecommendationRecyclerViewHolder() {
    }

    static View bind(Context context, PaymentMode mode) {
        TextView view = new TextView(context);
        // The null check comes first so that isEmpty is never called on null; a mode with no saved
        // UPI ID, for example, takes this branch.
        if (mode.getOptionDetail() == null || mode.getOptionDetail().isEmpty()) {
            view.setText("Add and verify");
            view.setOnClickListener(new PaymentClickListener(5, new NonVerifiedPaymentOptionViewHolder(view), mode));
        } else {
            // Only the first option is shown, and it is the same entry that the verified holder's
            // a selects, so the label and the payment match even when the list holds more.
            view.setText(mode.getOptionDetail().get(0).getBankName());
            view.setOnClickListener(new PaymentClickListener(6, new VerifiedPaymentOptionViewHolder(view), mode));
        }
        return view;
    }

    public static final class NonVerifiedPaymentOptionViewHolder {
        final TextView view;

        NonVerifiedPaymentOptionViewHolder(TextView view) {
            this.view = view;
        }

        public static void a(NonVerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            PaymentViewModel.of(view).selectMode(mode);
        }
    }

    public static final class VerifiedPaymentOptionViewHolder {
        final TextView view;

        VerifiedPaymentOptionViewHolder(TextView view) {
            this.view = view;
        }

        public static void a(VerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            // Reads the list again at click time, so the list must still be non-empty, as it was
            // at bind.
            PaymentViewModel.of(view).selectOption(mode.getOptionDetail().get(0));
        }
    }
}
