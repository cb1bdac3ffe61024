/*
 * Sends clicks to one of three static NetBankingView handlers, selected by the type fixed at
 * construction. Each handler is called with the stored view and the clicked view: 0 maps to d, 1
 * maps to f, and any other value maps to a.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;

public final class NetBankingClickListener implements View.OnClickListener {
    public final int type;
    public final NetBankingView netBankingView;

    public NetBankingClickListener(NetBankingView netBankingView, int type) {
        this.type = type;
        this.netBankingView = netBankingView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NetBankingView.d(this.netBankingView, view);
                return;
            case 1:
                NetBankingView.f(this.netBankingView, view);
                return;
            default:
                NetBankingView.a(this.netBankingView, view);
                return;
        }
    }
}
