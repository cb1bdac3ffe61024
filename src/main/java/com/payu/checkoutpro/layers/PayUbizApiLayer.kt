/*
 * Builds every server request of the checkout and sends it through one executor shared by all
 * instances, so requests run one at a time in posting order. Each public method picks a task type
 * and a case number: 26 for the device ID, 27 for the advertising ID, 28 for a plain post and 29
 * for a balance. It hands both to post, which first publishes connectivity to answers[16] and
 * drops the request when offline, so that callback never runs. form puts the payment's fixed
 * fields under each command's own fields. Answers come back through the given callbacks,
 * answers[18] for saved cards, and PaymentModeUtils and PayUResponseHolder for the modes.
 */
package com.payu.checkoutpro.layers

import android.content.Context
import android.net.ConnectivityManager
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
import com.payu.checkoutpro.AdIdTask
import com.payu.checkoutpro.BalanceTask
import com.payu.checkoutpro.DeviceIdTask
import com.payu.checkoutpro.PostTask
import com.payu.checkoutpro.models.CheckoutProRequest
import com.payu.checkoutpro.models.DeleteCardParams
import com.payu.checkoutpro.utils.PayUResponseHolder
import com.payu.checkoutpro.utils.PaymentModeUtils
import com.payu.india.Model.PayuResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.ui.model.listeners.PayUCheckoutProListener
import org.json.JSONObject
import java.util.concurrent.Executors

/** The checkout layer: asks the payment server for what the screens show and pay with, on q cases 26 to 29. */
class PayUbizApiLayer(val context: Context, val payUPaymentParams: PayUPaymentParams, val checkoutListener: PayUCheckoutProListener) {
    val payuBizparams = PaymentParams()
    var checkoutProRequest: CheckoutProRequest? = null

    // One per PaymentViewObserver case, for the screens.
    @JvmField val answers = Array(24) { MutableLiveData<Any?>() }

    /**
     * The device ID is read first (case 26). DeviceDetailsCallback is handed the options command's
     * fields and the caller's callback along with it.
     */
    fun fetchPaymentOptions(options: String, callback: (Any?) -> Unit) =
        post(DeviceIdTask(context, DeviceDetailsCallback(hashMapOf("command" to "payment_related_details_for_mobile_sdk", "var1" to options, "user_credentials" to credentials()), this, callback)), 26)

    /**
     * The request's own map supplies the command fields. A null answer parses as an empty object,
     * so the modes become null and no cards are posted.
     */
    fun startCheckoutPro(request: CheckoutProRequest) = post(PostTask(COMMANDS, form(request.map)) {
        PaymentModeUtils.paymentModes = modes(it)
        val cards = JSONObject(it ?: "{}").optJSONArray("userCards")
        // Cards are posted only when the array has at least one entry, so an empty list leaves the
        // screens' last value in place. The bank name is mode, space, number: card_mode "CC" and
        // card_no "512345XXXXXX2346" give "CC 512345XXXXXX2346".
        if (cards != null && cards.length() > 0) answers[18].postValue((0 until cards.length()).mapTo(ArrayList()) { i ->
            val card = cards.getJSONObject(i)
            SavedCardOption().apply { cardToken = card.getString("card_token"); cardNumber = card.getString("card_no"); bankName = card.getString("card_mode") + " " + cardNumber; paymentType = PaymentType.CARD }
        })
        PayUResponseHolder.postResponse(PayUApiResponse(request.callback, PaymentModeUtils.paymentModes == null, PaymentModeUtils.paymentModes))
    }, 28)

    /** Pays by card, stored for the customer if save is set, or by a saved card's token with its CVV. */
    fun payByCard(number: String, expiryMonth: String, expiryYear: String, cvv: String, nameOnCard: String, save: Boolean, saved: SavedCardOption?) =
        pay("CC", "CC", (saved?.let { mapOf("store_card_token" to it.cardToken, "ccvv" to cvv) } ?: card(number, expiryMonth, expiryYear, cvv, nameOnCard))
            + mapOf("store_card" to if (save) "1" else "0", "user_credentials" to credentials()))

    fun payByUpi(vpa: String) = pay("UPI", "UPI", mapOf("vpa" to vpa))

    fun payByNetBanking(bankCode: String, pg: String) = pay(pg, bankCode, emptyMap())

    fun payByEmi(tenureCode: String, number: String, expiryMonth: String, expiryYear: String, cvv: String, nameOnCard: String) =
        pay("EMI", tenureCode, card(number, expiryMonth, expiryYear, cvv, nameOnCard))

    /**
     * The callback gets payerAccountName, or null both when there is no answer and when the field
     * is absent.
     */
    fun verifyVpa(vpa: String, callback: (Any?) -> Unit) =
        post(PostTask(COMMANDS, form(mapOf("command" to "validateVPA", "var1" to vpa))) { callback(it?.let { JSONObject(it).optString("payerAccountName", null) }) }, 28)

    fun deleteSavedOption(option: PaymentOption, listener: OnDeleteSavedOptionListener) =
        post(DeviceIdTask(context, DeleteSavedOptionCallback(this, option, listener)), 26)

    /**
     * The token goes as var2, or an empty string when the option is not a SavedCardOption.
     */
    fun deleteCard(params: DeleteCardParams) = post(PostTask(COMMANDS, form(mapOf("command" to "delete_user_card", "var1" to credentials(),
        "var2" to ((params.option as? SavedCardOption)?.cardToken ?: ""), "deviceId" to params.deviceId))) {
        val answer = JSONObject(it ?: "{}")
        // Success means status 1. The message is msg, then message, then null, so a missing answer
        // reports failure with a null message.
        params.listener.onDeleteSavedOptionResponse(answer.optInt("status") == 1, answer.optString("msg", answer.optString("message", null)))
    }, 28)

    fun fetchGaid(listener: OnFetchGaidListener) = post(AdIdTask(context, GaidFetchCallback(listener)), 27)

    fun fetchSodexoMode(callback: (Any?) -> Unit) = balance(SodexoModeCallback(callback))

    fun fetchSodexoBalance(option: OlwPaymentOption, callback: (Any?) -> Unit) = balance(SodexoBalanceCallback(option, callback))

    fun fetchClosedLoopWalletBalance(callback: (Any?) -> Unit) = balance(ClosedLoopWalletCallback(callback))

    /**
     * All three balance lookups send the same check_balance command and differ only in the
     * callback that reads the parsed PayuResponse.
     */
    private fun balance(callback: (PayuResponse?) -> Unit) =
        post(BalanceTask(COMMANDS, form(mapOf("command" to "check_balance", "var1" to credentials())), callback), 29)

    private fun pay(pg: String, bankCode: String, fields: Map<String, String>) =
        post(PostTask(PAYMENT, form(fields + mapOf("pg" to pg, "bankcode" to bankCode))) {
            // Any answer text goes to onPaymentFailure unchanged. Only a missing answer becomes an
            // error, with code 0.
            if (it == null) checkoutListener.onError(ErrorResponse(0, "The payment server did not answer")) else checkoutListener.onPaymentFailure(it)
        }, 28)

    private fun card(number: String, month: String, year: String, cvv: String, name: String) =
        mapOf("ccnum" to number, "ccexpmon" to month, "ccexpyr" to year, "ccvv" to cvv, "ccname" to name)

    private fun credentials() = payUPaymentParams.key + ":" + payUPaymentParams.phone

    /**
     * Kotlin map addition keeps the right side on a clash, so a command field named like a fixed
     * one, such as "phone", replaces the payment's value.
     */
    private fun form(fields: Map<String, String>) = with(payUPaymentParams) {
        mapOf("key" to key, "txnid" to transactionId, "amount" to amount, "productinfo" to productInfo, "firstname" to firstName,
            "email" to email, "phone" to phone, "surl" to surl, "furl" to furl, "device_details" to payuBizparams.deviceDetails) + fields
    }

    private fun modes(answer: String?): ArrayList<PaymentMode>? {
        val list = answer?.let { JSONObject(it).optJSONArray("paymentModes") } ?: return null
        return (0 until list.length()).mapTo(ArrayList()) { i ->
            val mode = list.getJSONObject(i)
            val options = mode.getJSONArray("options")
            val type = PaymentType.valueOf(mode.getString("type"))
            // Only EMI modes build EMIOption with months, interest rate and monthly amount. Every
            // option then takes its name, code and the mode's type. valueOf throws unless the type
            // string matches a constant exactly.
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

    private fun post(task: Any, case: Int) {
        // No ConnectivityManager, no active network or a network that is not connected all count
        // as offline.
        val online = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
        answers[16].postValue(online)
        if (online) tasks.execute(q(task, case))
    }

    private companion object {
        const val COMMANDS = "https://info.payu.in/merchant/postservice.php?form=2"
        const val PAYMENT = "https://secure.payu.in/_payment"
        /**
         * It is a single thread in the companion, so a slow request holds back every later one
         * from any layer.
         */
        val tasks = Executors.newSingleThreadExecutor()
    }
}
