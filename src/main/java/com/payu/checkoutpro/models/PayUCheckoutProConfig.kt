package com.payu.checkoutpro.models

/** How the checkout looks and ends: the merchant it names, and whether it closes once the payment is over. */
class PayUCheckoutProConfig(var merchantName: String = "", var autoClose: Boolean = true)
