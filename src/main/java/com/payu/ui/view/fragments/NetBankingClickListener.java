package com.payu.ui.view.fragments;

import android.view.View;

public final class NetBankingClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final NetBankingFragment netBankingFragment;

    public NetBankingClickListener(NetBankingFragment netBankingFragment, int n) {
        this.caseIndex = n;
        this.netBankingFragment = netBankingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0, 1 and 2 go to pay, bank and info. Index 3 and any unlisted index go to the
        // close handler.
        switch (this.caseIndex) {
            case 0: {
                NetBankingFragment.onPayClicked(this.netBankingFragment, view);
                break;
            }
            case 1: {
                NetBankingFragment.onBankClicked(this.netBankingFragment, view);
                break;
            }
            case 2: {
                NetBankingFragment.onInfoClicked(this.netBankingFragment, view);
                break;
            }
            default: {
                NetBankingFragment.onCloseClicked(this.netBankingFragment, view);
            }
        }
    }
}
