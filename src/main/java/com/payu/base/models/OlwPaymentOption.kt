package com.payu.base.models

/** A closed-loop wallet option with what its SDK reports about the customer. */
class OlwPaymentOption : SodexoCardOption() {
    var mPinSet: Boolean = false
    var customerRegistered: Boolean = false
}
