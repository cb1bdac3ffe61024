/*
 * Receives a device id and asks the given PayUbizApiLayer to delete the saved payment option. It
 * bundles the layer's parameters with the option and the listener.
 */
package com.payu.checkoutpro.layers

import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.models.DeleteCardParams

/* ---------- Delete Saved Option ---------- */
internal class DeleteSavedOptionCallback(
    private val layer: PayUbizApiLayer,
    private val option: PaymentOption,
    private val listener: OnDeleteSavedOptionListener
) : (String?) -> Unit {

    override fun invoke(deviceId: String?) {
        // A null device id is sent as an empty string.
        layer.deleteCard(
            DeleteCardParams(
                layer.payuBizparams,
                layer.payUPaymentParams,
                deviceId ?: "",
                option,
                listener
            )
        )
    }
}
