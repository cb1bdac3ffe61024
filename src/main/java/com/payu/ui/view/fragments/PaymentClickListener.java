/*
 * Maps a click to one of six PaymentFragment handlers chosen by the index fixed at construction,
 * passing the stored fragment and the clicked View. Index 0 calls the close handler and 1 the back
 * handler, 2 to 4 cover the save card info, pay and offer controls, and any other index reaches
 * the CVV info handler.
 */
package com.payu.ui.view.fragments;

import android.view.View;

/* Click listener for PaymentFragment views */

public final class PaymentClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment paymentFragment, int n) {
        this.caseIndex = n;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                PaymentFragment.onCloseClicked(this.fragment, view);
                break;
            }
            case 1: {
                PaymentFragment.onBackClicked(this.fragment, view);
                break;
            }
            case 2: {
                PaymentFragment.onSaveCardInfoClicked(this.fragment, view);
                break;
            }
            case 3: {
                PaymentFragment.onPayClicked(this.fragment, view);
                break;
            }
            case 4: {
                PaymentFragment.onOfferClicked(this.fragment, view);
                break;
            }
            default: {
                // Index 5 and any unlisted value take this branch.
                PaymentFragment.onCvvInfoClicked(this.fragment, view);
            }
        }
    }
}
