package com.payu.base.models

/** One payment mode the checkout lists (UPI, cards, net banking, ...) with its options. */
class PaymentMode(
    var name: String = "",
    var type: PaymentType? = null,
    var optionDetail: ArrayList<PaymentOption>? = null
)
