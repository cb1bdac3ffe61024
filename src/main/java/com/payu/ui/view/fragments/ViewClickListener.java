/*
 * Forwards clicks to UpiFragment handlers selected by the index fixed at construction: 0 pay, 1
 * verify, 2 info, and any other index the close handler. Each call receives the stored fragment
 * and the clicked View.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UpiFragment upiFragment;

    public ViewClickListener(UpiFragment upiFragment, int n) {
        this.caseIndex = n;
        this.upiFragment = upiFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                UpiFragment.onPayClicked(this.upiFragment, view);
                break;
            }
            case 1: {
                UpiFragment.onVerifyClicked(this.upiFragment, view);
                break;
            }
            case 2: {
                UpiFragment.onInfoClicked(this.upiFragment, view);
                break;
            }
            default: {
                UpiFragment.onCloseClicked(this.upiFragment, view);
            }
        }
    }
}
