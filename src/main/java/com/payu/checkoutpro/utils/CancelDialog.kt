/*
 * Builds the cancel confirmation in code: a vertical box with a question that names the config's
 * merchant, plus Yes and No buttons. No only dismisses the dialog. The listener given to show is
 * passed on to a, which casts it to PaymentViewModel, so it must be one.
 */
package com.payu.checkoutpro.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ActionClickListener
import com.payu.base.listeners.BaseTransactionListener
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.view.fragments.PaymentViewModel

/** The checkout's cancel confirmation: "Yes" (ActionClickListener case 1, [a]) cancels through the view model, which closes the checkout. */
class CancelDialog(val activity: Activity) {
    /**
     * Holds the last shown dialog. A second show replaces the reference without dismissing the
     * first.
     */
    var dialog: Dialog? = null

    fun showCancelDialog(config: PayUCheckoutProConfig, listener: BaseTransactionListener) {
        val box = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        box.addView(TextView(activity).apply { text = "Cancel the payment to ${config.merchantName}?" })
        box.addView(Button(activity).apply { text = "Yes"; setOnClickListener(ActionClickListener(config, this@CancelDialog, listener, 1)) })
        box.addView(Button(activity).apply { text = "No"; setOnClickListener { dialog?.dismiss() } })
        dialog = Dialog(activity).apply { setContentView(box); show() }
    }

    companion object {
        @JvmStatic
        fun a(config: PayUCheckoutProConfig, utils: CancelDialog, listener: BaseTransactionListener, view: View) {
            // Before any show the dialog is null; dismiss is skipped and cancel still runs.
            utils.dialog?.dismiss()
            (listener as PaymentViewModel).cancel()
        }
    }
}
