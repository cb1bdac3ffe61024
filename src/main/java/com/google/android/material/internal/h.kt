package com.google.android.material.internal

/** Answer of an HTTP call: [f] gets the reply body, [g] the failure's response code and message. */
interface h {
    fun f(s: String?)

    fun g(responseCode: Int, message: String?)
}
