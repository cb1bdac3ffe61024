package com.payu.checkoutpro.utils

import android.os.Handler
import android.os.Looper
import com.payu.base.models.PayUApiResponse

/** The checkout layer's last answer, and its listener while it runs. */
object PayUResponseHolder {
    var response: PayUApiResponse? = null
    var listener: ((Any?) -> Unit)? = null

    fun postResponse(payUApiResponse: PayUApiResponse) {
        Handler(Looper.getMainLooper()).post {
            response = payUApiResponse
            listener = payUApiResponse.listener
            listener?.invoke(payUApiResponse.response)
            listener = null
        }
    }
}
