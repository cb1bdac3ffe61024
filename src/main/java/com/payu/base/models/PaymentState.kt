package com.payu.base.models

/** The states a payment option's flow can be in; a UPI category names one of them. */
enum class PaymentState { Default, INTENT, VPAEligibility }
