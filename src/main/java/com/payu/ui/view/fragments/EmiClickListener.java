/*
 * Turns a click into a call to one of six EmiFragment handlers, selected by the index fixed when
 * the listener is built, passing the stored fragment and the clicked View. One instance is created
 * per control that needs a distinct action.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class EmiClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final EmiFragment emiFragment;

    public EmiClickListener(EmiFragment emiFragment, int n) {
        this.caseIndex = n;
        this.emiFragment = emiFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                EmiFragment.onPayClicked(this.emiFragment, view);
                break;
            }
            case 1: {
                EmiFragment.onTenureClicked(this.emiFragment, view);
                break;
            }
            case 2: {
                EmiFragment.onBankClicked(this.emiFragment, view);
                break;
            }
            case 3: {
                EmiFragment.onInfoClicked(this.emiFragment, view);
                break;
            }
            case 4: {
                EmiFragment.onCloseClicked(this.emiFragment, view);
                break;
            }
            // Index 5 and any unlisted index call the change handler, so a new action needs its
            // own case before this default.
            default: {
                EmiFragment.onChangeClicked(this.emiFragment, view);
            }
        }
    }
}
