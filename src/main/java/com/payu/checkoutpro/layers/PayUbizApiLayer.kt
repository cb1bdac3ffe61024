package com.payu.checkoutpro.layers

import android.content.Context
import androidx.activity.q
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.listeners.OnFetchGaidListener
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.checkoutpro.a
import com.payu.checkoutpro.b
import com.payu.checkoutpro.c
import com.payu.checkoutpro.d
import com.payu.checkoutpro.models.CheckoutProRequest
import com.payu.checkoutpro.models.DeleteCardParams
import com.payu.checkoutpro.utils.PayUResponseHolder
import com.payu.checkoutpro.utils.PaymentModeUtils
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.ui.model.listeners.PayUCheckoutProListener
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The checkout layer: asks the payment server for what the checkout screens show and pay with.
 * Answers come on the main thread; a payment's answer goes to the app's [checkoutListener].
 */
class PayUbizApiLayer(
    val context: Context,
    val payUPaymentParams: PayUPaymentParams,
    val checkoutListener: PayUCheckoutProListener
) {
    val payuBizparams = PaymentParams()
    var checkoutProRequest: CheckoutProRequest? = null

    /** The answers the checkout screens watch, one per PaymentViewObserver case; the callbacks the view model hands in post to them. */
    @JvmField val answers = Array(24) { MutableLiveData<Any?>() }

    /** Reads the device id, then fetches the modes named in [options] (e.g. "UPI,CARD,NB,EMI"); [callback] gets their ArrayList<PaymentMode>, null on failure. */
    fun fetchPaymentOptions(options: String, callback: (Any?) -> Unit) =
        post(b(context, DeviceDetailsCallback(hashMapOf("command" to OPTIONS, "var1" to options), this, callback)), 26)

    /** Fetches the payment modes for the request's fields into PaymentModeUtils.paymentModes and hands them to its callback. */
    fun startCheckoutPro(request: CheckoutProRequest) = post(d(COMMANDS, form(request.map)) {
        PaymentModeUtils.paymentModes = modes(it)
        PayUResponseHolder.postResponse(PayUApiResponse(request.callback, PaymentModeUtils.paymentModes == null, PaymentModeUtils.paymentModes))
    }, 28)

    /** Pays by card; the server's answer reaches the app's listener (onPaymentFailure: it never says paid). */
    fun payByCard(number: String, expiryMonth: String, expiryYear: String, cvv: String, nameOnCard: String) =
        pay("CC", "CC", card(number, expiryMonth, expiryYear, cvv, nameOnCard))

    /** Pays by a collect request to the UPI [vpa]; the answer reaches the app's listener. */
    fun payByUpi(vpa: String) = pay("UPI", "UPI", mapOf("vpa" to vpa))

    /** Pays through the bank of a net-banking option's bankCode; the answer reaches the app's listener. */
    fun payByNetBanking(bankCode: String) = pay("NB", bankCode, emptyMap())

    /** Pays by card in the EMI tenure of an EMI option's bankCode; the answer reaches the app's listener. */
    fun payByEmi(tenureCode: String, number: String, expiryMonth: String, expiryYear: String, cvv: String, nameOnCard: String) =
        pay("EMI", tenureCode, card(number, expiryMonth, expiryYear, cvv, nameOnCard))

    /** Asks the server about [vpa]; [callback] gets the account holder's name it found, null if none. */
    fun verifyVpa(vpa: String, callback: (Any?) -> Unit) =
        post(d(COMMANDS, form(mapOf("command" to "validateVPA", "var1" to vpa))) { callback(it?.let { JSONObject(it).optString("payerAccountName", null) }) }, 28)

    /** Reads the device id, then deletes the saved [option]; [listener] hears the server's answer. */
    fun deleteSavedOption(option: PaymentOption, listener: OnDeleteSavedOptionListener) =
        post(b(context, DeleteSavedOptionCallback(this, option, listener)), 26)

    /** Deletes the params' saved card on the server; their listener hears whether it went and the server's message. */
    fun deleteCard(params: DeleteCardParams) = post(d(COMMANDS, form(mapOf("command" to "delete_user_card", "var1" to credentials(),
        "var2" to ((params.option as? SavedCardOption)?.cardToken ?: ""), "deviceId" to params.deviceId))) {
        val answer = JSONObject(it ?: "{}")
        params.listener.onDeleteSavedOptionResponse(answer.optInt("status") == 1, answer.optString("msg", answer.optString("message", null)))
    }, 28)

    /** Asks the ad-id service for the advertising id; [listener] hears it ("null" if there is none). */
    fun fetchGaid(listener: OnFetchGaidListener) = post(a(context, GaidFetchCallback(listener)), 27)

    /** Fetches the meal card into the SODEXO mode; [callback] gets a QuickOptionsModel of all modes. */
    fun fetchSodexoMode(callback: (Any?) -> Unit) = balance(SodexoModeCallback(callback))

    /** Fetches the balance and wallet state into [option]; [callback] gets the option. */
    fun fetchSodexoBalance(option: OlwPaymentOption, callback: (Any?) -> Unit) = balance(SodexoBalanceCallback(option, callback))

    /** Fetches the balance into the CLOSED_LOOP_WALLET mode; [callback] gets a QuickOptionsModel of all modes. */
    fun fetchClosedLoopWalletBalance(callback: (Any?) -> Unit) = balance(ClosedLoopWalletCallback(callback))

    private fun balance(callback: (PayuResponse?) -> Unit) =
        post(c(COMMANDS, form(mapOf("command" to "check_balance", "var1" to credentials())), callback), 29)

    // A payment's answer is handed on as the server gave it; no answer at all is an error.
    private fun pay(pg: String, bankCode: String, fields: Map<String, String>) =
        post(d(PAYMENT, form(fields + mapOf("pg" to pg, "bankcode" to bankCode))) {
            if (it == null) checkoutListener.onError(ErrorResponse(0, "The payment server did not answer")) else checkoutListener.onPaymentFailure(it)
        }, 28)

    private fun card(number: String, month: String, year: String, cvv: String, name: String) =
        mapOf("ccnum" to number, "ccexpmon" to month, "ccexpyr" to year, "ccvv" to cvv, "ccname" to name)

    private fun credentials() = payUPaymentParams.key + ":" + payUPaymentParams.phone

    private fun form(fields: Map<String, String>) = with(payUPaymentParams) {
        mapOf("key" to key, "txnid" to transactionId, "amount" to amount, "productinfo" to productInfo, "firstname" to firstName,
            "email" to email, "phone" to phone, "surl" to surl, "furl" to furl, "device_details" to payuBizparams.deviceDetails) + fields
    }

    // The modes of an options answer, each with its options (banks, EMI tenures); null without them.
    private fun modes(answer: String?): ArrayList<PaymentMode>? {
        val list = answer?.let { JSONObject(it).optJSONArray("paymentModes") } ?: return null
        return (0 until list.length()).mapTo(ArrayList()) { i ->
            val mode = list.getJSONObject(i)
            val options = mode.getJSONArray("options")
            val type = PaymentType.valueOf(mode.getString("type"))
            PaymentMode(mode.getString("name"), type, (0 until options.length()).mapTo(ArrayList()) { j ->
                val option = options.getJSONObject(j)
                (if (type != PaymentType.EMI) PaymentOption() else EMIOption().apply {
                    months = option.getInt("months")
                    interestRate = option.getDouble("interestRate")
                    emiAmount = option.getDouble("emiAmount")
                }).apply {
                    bankName = option.getString("name")
                    bankCode = option.getString("code")
                    paymentType = type
                }
            })
        }
    }

    private fun post(task: Any, case: Int) = tasks.execute(q(task, case))

    private companion object {
        const val COMMANDS = "https://info.payu.in/merchant/postservice.php?form=2"
        const val PAYMENT = "https://secure.payu.in/_payment"
        const val OPTIONS = "payment_related_details_for_mobile_sdk"
        val tasks = Executors.newSingleThreadExecutor()
    }
}
