/*
 * Forwards focus changes to a static CardView handler picked by the construction-time type,
 * passing the stored card view, the view whose focus changed and whether it gained focus. Type 0
 * goes to CardView.b, 1 goes to CardView.a, and any other value goes to CardView.e.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final CardView cardView;

    public CardFocusListener(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                CardView.b(this.cardView, view, hasFocus);
                return;
            case 1:
                CardView.a(this.cardView, view, hasFocus);
                return;
            default:
                CardView.e(this.cardView, view, hasFocus);
                return;
        }
    }
}
