/*
 * Handles the closed-loop wallet response by updating the first CLOSED_LOOP_WALLET entry in the
 * shared PaymentModeUtils.paymentModes list and republishing that whole list. The entry's option
 * gets a balance and fetchedStatus, is recorded as PaymentModeUtils.selectedSodexoOption, and
 * becomes the mode's only option detail. The result is then stored in PayUResponseHolder and
 * passed to its listener.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.PaymentModeUtils
import com.payu.checkoutpro.utils.PayUResponseHolder
import com.payu.india.Model.PayuResponse

internal class ClosedLoopWalletCallback(
    private val callback: (Any?) -> Unit
) : (PayuResponse?) -> Unit {

    override fun invoke(response: PayuResponse?) {
        val paymentModes = PaymentModeUtils.paymentModes
        if (!paymentModes.isNullOrEmpty()) {
            for ((index, mode) in paymentModes.withIndex()) {
                if (mode.type == PaymentType.CLOSED_LOOP_WALLET) {
                    // An existing Sodexo option is reused so its other fields survive; otherwise a
                    // fresh one with the mode's name and type is used.
                    val fresh = SodexoCardOption().apply { bankName = mode.name; paymentType = mode.type }
                    val option = if (!mode.optionDetail.isNullOrEmpty()) {
                        // If the first element is not a SodexoCardOption, the fresh option is used
                        // instead.
                        mode.optionDetail?.get(0) as? SodexoCardOption ?: fresh
                    } else {
                        fresh
                    }

                    PaymentModeUtils.selectedSodexoOption = option
                    // Status starts at 0, so a missing or unparsable balance leaves the option
                    // marked as not fetched.
                    option.fetchedStatus = 0

                    val balanceStr = response?.sodexoCardInfo?.cardBalance
                    // Both checks must pass: "250.50" sets the balance and status 1, while "abc"
                    // keeps status 0 and leaves the balance unchanged.
                    if (!balanceStr.isNullOrEmpty() && balanceStr.toDoubleOrNull() != null) {
                        option.balance = balanceStr
                        option.fetchedStatus = 1
                    }

                    val list = arrayListOf<PaymentOption>()
                    list.add(option)
                    // Any other option details of this mode are dropped, leaving only the chosen
                    // option.
                    mode.optionDetail = list

                    paymentModes[index] = mode

                    val payUApiResponse = PayUApiResponse(
                        callback,
                        false,
                        QuickOptionsModel().apply { quickOptionsList = PaymentModeUtils.paymentModes }
                    )

                    PayUResponseHolder.response = payUApiResponse
                    val listener = payUApiResponse.listener
                    // The listener is set on the holder only for the duration of this call and is
                    // cleared right after it.
                    PayUResponseHolder.listener = listener
                    listener?.invoke(payUApiResponse.response)
                    PayUResponseHolder.listener = null
                    // Only the first matching mode is updated.
                    break
                }
            }
        }
    }
}
