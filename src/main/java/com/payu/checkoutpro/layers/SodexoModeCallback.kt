/*
 * Replaces the first SODEXO entry in the shared PaymentModeUtils.paymentModes list with a mode
 * that PaymentModeUtils.createSodexoMode builds from the response. It then posts the whole updated
 * list through PayUResponseHolder, wrapped in a PayUApiResponse.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.checkoutpro.utils.PaymentModeUtils
import com.payu.checkoutpro.utils.PayUResponseHolder
import com.payu.india.Model.PayuResponse

// --- GetSodexoMode Callback ---
internal class SodexoModeCallback(
    private val callback: (Any?) -> Unit
) : (PayuResponse?) -> Unit {

    override fun invoke(response: PayuResponse?) {
        val paymentModes = PaymentModeUtils.paymentModes
        // If the list is null or empty, or holds no SODEXO entry, nothing is posted.
        if (!paymentModes.isNullOrEmpty()) {
            for ((index, mode) in paymentModes.withIndex()) {
                if (mode.type == PaymentType.SODEXO) {
                    paymentModes.set(index, PaymentModeUtils.createSodexoMode(response))
                    val quickOptionsModel = QuickOptionsModel()
                    quickOptionsModel.quickOptionsList = PaymentModeUtils.paymentModes
                    PayUResponseHolder.postResponse(PayUApiResponse(callback, false, quickOptionsModel))
                    break
                }
            }
        }
    }
}
