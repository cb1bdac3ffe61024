package com.payu.base.models

/** A card the customer saved; its token names it to the server. */
class SavedCardOption : PaymentOption() {
    var cardNumber: String = ""
    var cardToken: String = ""
}
