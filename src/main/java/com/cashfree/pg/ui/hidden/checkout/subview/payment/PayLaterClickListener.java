/*
 * Sends clicks to one of three static PayLaterView handlers, selected by the type fixed at
 * construction, each called with the stored view and the clicked view: 0 maps to a, 1 maps to d,
 * and any other value maps to c.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class PayLaterClickListener implements View.OnClickListener {
    public final int type;
    public final PayLaterView payLaterView;

    public PayLaterClickListener(PayLaterView payLaterView, int type) {
        this.type = type;
        this.payLaterView = payLaterView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PayLaterView.a(this.payLaterView, view);
                return;
            case 1:
                PayLaterView.d(this.payLaterView, view);
                return;
            default:
                PayLaterView.c(this.payLaterView, view);
                return;
        }
    }
}
