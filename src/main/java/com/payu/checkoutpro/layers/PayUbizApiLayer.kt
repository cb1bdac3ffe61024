package com.payu.checkoutpro.layers

import android.content.Context
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.CheckoutProRequest
import com.payu.checkoutpro.models.DeleteCardParams
import com.payu.paymentparamhelper.PaymentParams
import com.payu.ui.model.listeners.PayUCheckoutProListener

/** The checkout layer: asks the payment server what the checkout screens show and pay with. */
class PayUbizApiLayer(
    val context: Context,
    val payUPaymentParams: PayUPaymentParams,
    val checkoutListener: PayUCheckoutProListener
) {
    val payuBizparams = PaymentParams()
    var checkoutProRequest: CheckoutProRequest? = null

    /** Fetches the payment options of the request's fields; its callback gets the ArrayList of PaymentMode. */
    fun startCheckoutPro(request: CheckoutProRequest) {
    }

    /** Deletes the saved option on the server; its listener hears the answer. */
    fun deleteCard(params: DeleteCardParams) {
    }
}
