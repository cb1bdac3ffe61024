package com.payu.base.models

/** An EMI tenure of a bank: the months and the monthly amount at its yearly interest rate. */
class EMIOption : PaymentOption() {
    var months: Int = 0
    var interestRate: Double = 0.0
    var emiAmount: Double = 0.0
}
