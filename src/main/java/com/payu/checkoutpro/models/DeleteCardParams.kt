package com.payu.checkoutpro.models

import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.PaymentParams

/** A saved option to delete, from which device, and who hears the answer. */
class DeleteCardParams(
    val payuBizparams: PaymentParams,
    val payUPaymentParams: PayUPaymentParams,
    val deviceId: String,
    val option: PaymentOption,
    val listener: OnDeleteSavedOptionListener
)
