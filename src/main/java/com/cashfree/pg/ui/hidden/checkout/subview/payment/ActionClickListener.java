/*
 * Lets one click listener class serve several screens. The int type given at construction selects
 * which static handler receives the stored target, the two arguments and the clicked view. Types 0
 * to 3 each go to a fixed handler, and any other value, not only 4, goes to QuickPaySheet.a. The
 * fields are untyped, so the caller must pass objects whose classes match the handler the chosen
 * type reaches.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.checkoutpro.utils.CancelDialog;
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder;
import com.payu.ui.view.activities.CheckoutActivity;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public ActionClickListener(Object target, Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object receiver = this.target;
        // Each case casts target, firstArg and secondArg to the parameter classes of its handler,
        // so a mismatch throws ClassCastException only when the view is clicked, not at
        // construction.
        switch (this.type) {
            case 0:
                UPIView.a((UPIView) receiver, (CFUPIApp) this.firstArg, (ArrayList) this.secondArg, view);
                return;
            case 1:
                CancelDialog.a((PayUCheckoutProConfig) receiver, (CancelDialog) this.firstArg, (BaseTransactionListener) this.secondArg, view);
                return;
            case 2:
                ClosedLoopWalletViewHolder.b((SodexoCardOption) receiver, (ClosedLoopWalletViewHolder) this.firstArg, (PaymentMode) this.secondArg, view);
                return;
            case 3:
                CheckoutActivity.a((TextView) receiver, (CheckoutActivity) this.firstArg, (EditText) this.secondArg, view);
                return;
            default:
                com.payu.ui.view.fragments.QuickPaySheet.a((com.payu.ui.view.fragments.QuickPaySheet) receiver, (String) this.firstArg, (PaymentOption) this.secondArg, view);
                return;
        }
    }
}
