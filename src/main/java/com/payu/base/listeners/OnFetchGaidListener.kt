package com.payu.base.listeners

/** Hears the advertising id. */
interface OnFetchGaidListener {
    fun onFetchGaidResponse(gaid: String)
}
