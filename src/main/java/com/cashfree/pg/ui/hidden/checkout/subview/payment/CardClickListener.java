/*
 * Routes clicks to one of two static CardView handlers, chosen by the type given at construction:
 * 0 calls CardView.c, and every other value calls CardView.d, each with the stored card view and
 * the clicked view.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final int type;
    public final CardView cardView;

    public CardClickListener(CardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CardView.c(this.cardView, view);
                return;
            default:
                CardView.d(this.cardView, view);
                return;
        }
    }
}
