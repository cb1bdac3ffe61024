/*
 * Sends a Boolean value to OptionsFragment: index 0 goes to the progress visibility handler and
 * any other index to the retry visibility handler, both with the stored fragment.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class ToggleObserver implements Observer {
    public final int caseIndex;
    public final OptionsFragment optionsFragment;

    public ToggleObserver(OptionsFragment optionsFragment, int n) {
        this.caseIndex = n;
        this.optionsFragment = optionsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.caseIndex) {
            case 0: {
                OptionsFragment.onProgressVisibilityChanged(this.optionsFragment, (Boolean)object);
                break;
            }
            default: {
                OptionsFragment.onRetryVisibilityChanged(this.optionsFragment, (Boolean)object);
            }
        }
    }
}
