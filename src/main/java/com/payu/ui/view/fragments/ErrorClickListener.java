/*
 * Forwards clicks to ErrorFragment: index 0 calls the retry handler, 1 the close handler, and any
 * other index the option handler, each receiving the stored fragment and the clicked View.
 */
package com.payu.ui.view.fragments;

import android.view.View;

public final class ErrorClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ErrorFragment errorFragment;

    public ErrorClickListener(ErrorFragment errorFragment, int n) {
        this.caseIndex = n;
        this.errorFragment = errorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                ErrorFragment.onRetryClicked(this.errorFragment, view);
                break;
            }
            case 1: {
                ErrorFragment.onCloseClicked(this.errorFragment, view);
                break;
            }
            default: {
                // Index 2 and beyond, as well as negative indices, reach this branch.
                ErrorFragment.onOptionClicked(this.errorFragment, view);
            }
        }
    }
}
