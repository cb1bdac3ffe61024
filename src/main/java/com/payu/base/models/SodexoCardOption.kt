package com.payu.base.models

/** A meal card or closed-loop wallet; fetchedStatus is 1 once its balance is known, 0 if not, -1 before. */
open class SodexoCardOption : PaymentOption() {
    var balance: String = ""
    var fetchedStatus: Int = -1
    var errorMessage: String? = null
}
