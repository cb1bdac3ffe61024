/*
 * Forwards a compound button's toggle to one of six static handlers chosen by the type given at
 * construction, passing the stored target, the button and its new checked state. Types 0 to 3
 * reach the net banking, pay later, UPI and wallet views, 4 reaches CheckoutActivity, and any
 * other value reaches PaySheet.a.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

import com.payu.ui.view.activities.CheckoutActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckedChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The target is untyped and cast separately in each case, so it must be an instance of the
        // class the chosen type expects, or the toggle throws ClassCastException.
        switch (this.type) {
            case 0:
                NetBankingView.c((NetBankingView) this.target, compoundButton, isChecked);
                return;
            case 1:
                PayLaterView.b((PayLaterView) this.target, compoundButton, isChecked);
                return;
            case 2:
                UPIView.g((UPIView) this.target, compoundButton, isChecked);
                return;
            case 3:
                WalletView.b((WalletView) this.target, compoundButton, isChecked);
                return;
            case 4:
                CheckoutActivity.a((CheckoutActivity) this.target, compoundButton, isChecked);
                return;
            default:
                com.payu.ui.view.customViews.PaySheet.a((com.payu.ui.view.customViews.PaySheet) this.target, compoundButton, isChecked);
                return;
        }
    }
}
