/*
 * Keeps the modes list the checkout layer fills from the server's answer and the chosen meal-card
 * option. It also builds a one-option meal-card mode from a balance answer.
 */
package com.payu.checkoutpro.utils

import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.india.Model.PayuResponse

/** The payment modes the checkout shows, and the meal card chosen among them. */
object PaymentModeUtils {
    var paymentModes: ArrayList<PaymentMode>? = null
    var selectedSodexoOption: SodexoCardOption? = null

    fun createSodexoMode(response: PayuResponse?): PaymentMode {
        val info = response?.sodexoCardInfo
        val option = SodexoCardOption().apply {
            paymentType = PaymentType.SODEXO
            bankName = "Sodexo"
            // A missing response, card info or balance, or an empty balance, gives status 0 and
            // balance ""; any non-empty balance gives 1.
            fetchedStatus = if (info?.cardBalance.isNullOrEmpty()) 0 else 1
            balance = info?.cardBalance ?: ""
            errorMessage = info?.msg
        }
        return PaymentMode("Sodexo", PaymentType.SODEXO, arrayListOf<PaymentOption>(option))
    }
}
