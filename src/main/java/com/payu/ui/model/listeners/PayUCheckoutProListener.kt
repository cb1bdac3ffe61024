package com.payu.ui.model.listeners

import com.payu.base.listeners.BaseTransactionListener

/** The app's checkout listener: the transaction's end, and the hashes the checkout needs. */
interface PayUCheckoutProListener : BaseTransactionListener {
    fun generateHash(map: HashMap<String, Any?>, hashGenerationListener: PayUHashGenerationListener)
}
