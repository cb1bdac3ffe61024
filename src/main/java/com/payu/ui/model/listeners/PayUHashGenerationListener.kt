package com.payu.ui.model.listeners

/** Receives the hashes the app generated. */
interface PayUHashGenerationListener {
    fun onHashGenerated(map: HashMap<String, String?>)
}
