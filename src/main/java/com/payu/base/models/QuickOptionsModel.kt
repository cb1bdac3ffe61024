package com.payu.base.models

/** The modes the checkout shows first. */
class QuickOptionsModel {
    var quickOptionsList: ArrayList<PaymentMode>? = null
}
