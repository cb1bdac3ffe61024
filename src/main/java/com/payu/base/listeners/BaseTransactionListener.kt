/*
 * Four callbacks for how a transaction ends; onPaymentCancel also tells whether the transaction
 * had already started.
 */
package com.payu.base.listeners

import com.payu.base.models.ErrorResponse

/** Hears how a transaction ended. */
interface BaseTransactionListener {
    fun onPaymentSuccess(response: Any?)
    fun onPaymentFailure(response: Any?)
    fun onPaymentCancel(isTxnInitiated: Boolean)
    fun onError(errorResponse: ErrorResponse?)
}
