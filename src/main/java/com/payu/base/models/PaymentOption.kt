package com.payu.base.models

/** One option the checkout lists under a mode: a bank, an EMI tenure, a saved card, a wallet. */
open class PaymentOption {
    var bankName: String = ""
    var bankCode: String = ""
    var paymentType: PaymentType? = null
}
