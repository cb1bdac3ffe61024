package com.payu.base.models

/** An error the checkout reports to the app. */
class ErrorResponse(var errorCode: Int? = null, var errorMessage: String? = null)
