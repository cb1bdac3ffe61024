/*
 * Copies the Sodexo card response onto the given option and hands the option, which may be null,
 * to the callback.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.OlwPaymentOption
import com.payu.india.Model.PayuResponse

internal class SodexoBalanceCallback(
    private val option: OlwPaymentOption?,
    private val callback: (Any?) -> Unit
) : (PayuResponse?) -> Unit {
    override fun invoke(response: PayuResponse?) {
        val cardInfo = response?.sodexoCardInfo
        val sdkInfo = cardInfo?.olwSDKInfo

        option?.mPinSet = sdkInfo?.isMPinSet ?: false
        option?.customerRegistered = sdkInfo?.isCustomerRegistered ?: false
        option?.balance = cardInfo?.cardBalance ?: ""

        // Status is 1 only when SDK info is present; otherwise it is 0 and the card's message
        // becomes the error.
        if (sdkInfo != null) {
            option?.fetchedStatus = 1
        } else {
            option?.fetchedStatus = 0
            option?.errorMessage = cardInfo?.msg
        }

        callback.invoke(option)
    }
}
