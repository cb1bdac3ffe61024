/*
 * Routes clicks to one of two static UPIView handlers, chosen by the type given at construction: 0
 * calls UPIView.f, and every other value calls UPIView.e, each with the stored view and the
 * clicked view.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class UPIClickListener implements View.OnClickListener {
    public final int type;
    public final UPIView upiView;

    public UPIClickListener(UPIView upiView, int type) {
        this.type = type;
        this.upiView = upiView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UPIView.f(this.upiView, view);
                return;
            default:
                UPIView.e(this.upiView, view);
                return;
        }
    }
}
