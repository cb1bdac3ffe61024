package com.payu.base.models

/** The kinds of payment the checkout offers. */
enum class PaymentType { CARD, NB, UPI, EMI, WALLET, BNPL, SODEXO, CLOSED_LOOP_WALLET }
