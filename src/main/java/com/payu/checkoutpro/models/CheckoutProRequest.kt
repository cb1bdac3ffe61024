package com.payu.checkoutpro.models

import android.content.Context
import com.payu.base.models.PayUPaymentParams
import com.payu.paymentparamhelper.PaymentParams

/** A checkout start: the payment, the fields of the options request and who hears the options. */
class CheckoutProRequest(
    val context: Context,
    val payuBizparams: PaymentParams,
    val payUPaymentParams: PayUPaymentParams,
    val map: HashMap<String, String>,
    val callback: (Any?) -> Unit
)
