package com.payu.base.listeners

/** Hears whether the server deleted a saved option, with its message. */
interface OnDeleteSavedOptionListener {
    fun onDeleteSavedOptionResponse(deleted: Boolean, message: String?)
}
