/*
 * Sends clicks to one of three static WalletView handlers, selected by the type fixed at
 * construction, each called with the stored view and the clicked view: 0 maps to c, 1 maps to d,
 * and any other value maps to a.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class WalletClickListener implements View.OnClickListener {
    public final int type;
    public final WalletView walletView;

    public WalletClickListener(WalletView walletView, int type) {
        this.type = type;
        this.walletView = walletView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WalletView.c(this.walletView, view);
                return;
            case 1:
                WalletView.d(this.walletView, view);
                return;
            default:
                WalletView.a(this.walletView, view);
                return;
        }
    }
}
