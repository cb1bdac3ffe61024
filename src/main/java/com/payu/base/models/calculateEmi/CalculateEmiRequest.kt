package com.payu.base.models.calculateEmi

/** Asks for the monthly instalment of an amount over some months at a yearly interest rate. */
class CalculateEmiRequest(
    var amount: Double = 0.0,
    var months: Int = 0,
    var interestRate: Double = 0.0
)
