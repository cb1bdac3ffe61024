/*
 * Passes the fetched advertising id to the listener as text; a missing id becomes the string
 * "null".
 */
package com.payu.checkoutpro.layers

import com.payu.base.listeners.OnFetchGaidListener
import com.payu.base.models.GoogleAdIdInfo

/* ---------- GAID ---------- */
internal class GaidFetchCallback(
    private val listener: OnFetchGaidListener
) : (GoogleAdIdInfo?) -> Unit {
    override fun invoke(info: GoogleAdIdInfo?) {
        listener.onFetchGaidResponse(info?.info?.id.toString())
    }
}
