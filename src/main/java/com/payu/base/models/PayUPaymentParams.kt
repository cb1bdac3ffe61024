package com.payu.base.models

/** The payment the app asks the checkout to take. */
class PayUPaymentParams(
    var key: String = "",
    var transactionId: String = "",
    var amount: String = "",
    var productInfo: String = "",
    var firstName: String = "",
    var email: String = "",
    var phone: String = "",
    var surl: String = "",
    var furl: String = ""
)
