/*
 * Once a device id arrives, records it in the request map and in the layer's parameters. It then
 * builds the layer's CheckoutProRequest and starts checkout with it.
 */
package com.payu.checkoutpro.layers

import com.payu.checkoutpro.models.CheckoutProRequest

import java.util.HashMap

/* ---------- Device details, then checkout request ---------- */
internal class DeviceDetailsCallback(
    private val map: HashMap<String, String>,
    private val layer: PayUbizApiLayer,
    private val callback: (Any?) -> Unit
) : (String?) -> Unit {

    override fun invoke(deviceId: String?) {
        // A null id is stored as an empty string in both places.
        map["deviceId"] = deviceId ?: ""
        layer.payuBizparams.setDeviceDetails(deviceId ?:"")

        layer.checkoutProRequest = CheckoutProRequest(
            layer.context,
            layer.payuBizparams,
            layer.payUPaymentParams,
            map,
            callback
        )
        layer.checkoutProRequest?.let { layer.startCheckoutPro(it) }

    }
}
