@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.material.internal

import android.net.NetworkCapabilities
import android.util.Log
import android.webkit.WebView
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.payu.base.models.ErrorResponse
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityInternalCallback
import com.phonepe.intent.sdk.api.PhonePe
import core.AvailabilityCheckResponse
import core.JsonModel
import core.LogSettings
import injection.ServiceLocator
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import org.json.JSONObject
import webview.WebViewListener

/**
 * Shared callback implementation; [type] selects which role an instance plays.
 */
class a : h, ObjectConstructor<Any>, PayUCheckoutProListener,
    WebViewListener, Flow<Any?> {

    /*
    Role selector checked by the shared callbacks, e.g.
    6 -> invokes a no-arg constructor
    9 -> releases a latch
    14 -> runs a flow block
    */
    val type: Int

    /*
    Role-specific payload: a callback, constructor, type, latch, executor or the cached log settings.
     */
    var target: Any? = null


    /**
     * Only the role is set; target stays null and the flag is not read.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(type: Int) {
        this.type = type

        // Role 18 starts with an empty insertion-ordered set with no duplicates; every other role
        // gets an l instance built from d.h.
        when (type) {
            18 -> {
                target = LinkedHashSet<Any?>()
            }
            else -> {
                target = okhttp3.internal.connection.l(okhttp3.internal.concurrent.d.h)
            }
        }
    }

    constructor(field: Field) {
        this.type = 5
        this.target = field
        // Lifts Java access checks so non-public fields can be read and written through this
        // field.
        field.isAccessible = true
    }

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.type = 14
        target = block
    }


    constructor(factory: okhttp3.internal.a) {
        type = 17

        // Same shape as a cached pool: no idle core threads, no upper thread bound, and a
        // SynchronousQueue that holds no tasks. Each task goes to an idle thread or a new one, and
        // threads idle for 60 seconds exit.
        this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue(), factory)

    }

    companion object {
        /**
         * Lists the transports of a network with internet capability, or "none".
         */
        @JvmStatic
        fun buildTransportNames(capabilities: NetworkCapabilities?): ArrayList<String> {
            // Order of names is fixed: wifi, ethernet, vpn, mobile, bluetooth. For example, Wi-Fi
            // plus VPN gives ["wifi", "vpn"]. Wi-Fi Aware is also reported as "wifi".
            val list = arrayListOf<String>()
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) list.add("wifi")
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) list.add(
                    "ethernet"
                )
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) list.add(
                    "vpn"
                )
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) list.add(
                    "mobile"
                )
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) list.add(
                    "bluetooth"
                )
                // Internet-capable networks with none of the listed transports report "other". A
                // null or non-internet network reports "none".
                if (list.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    list.add("other")
                }
            } else {
                list.add("none")
            }
            if (list.isEmpty()) list.add("none")
            return list
        }

    }

    override fun f(s: String?) {
        when (type) {
            // Role 9 counts the latch down on success and on failure alike, so a waiting thread
            // resumes whichever callback arrives.
            9 -> (target as CountDownLatch).countDown()

            else -> {
                android.support.v4.media.session.a.T("checkAvailability", "$s" + "onSuccess ")

                val response = JsonModel.fromJsonString(
                    s,
                    ServiceLocator.getInstance(),
                    AvailabilityCheckResponse::class.java
                )
                if (response != null) {
                    val callback: CheckPhonePeAvailabilityInternalCallback = target as PhonePe.irjuc
                    // Only code "SUCCESS" reaches onSuccess. Any other code, or a response that
                    // does not parse, is reported through g as a failed call.
                    when {
                        (response.get("code") as String?) == "SUCCESS" -> {
                            android.support.v4.media.session.a.T("checkAvailability", "availabilityCheckResponse isPaymentSupported ${JsonModel.get(response.get("data") as JSONObject?, "available")
                                    as Boolean} ${(JsonModel.get(response.get("data") as JSONObject?, "responseCode") as String?)}")
                            // "available" must be present as a boolean; the non-null cast fails
                            // otherwise.
                            callback.onSuccess(
                                JsonModel.get(response.get("data") as JSONObject?, "available") as Boolean,
                                JsonModel.get(response.get("data") as JSONObject?, "responseCode")
                                        as String?
                            )
                        }
                        else -> g(200, s)
                    }
                } else g(200, s)
            }
        }
    }

    override fun g(responseCode: Int, message: String?) {
        when (type) {
            9 -> (target as CountDownLatch).countDown()

            else -> {
                android.support.v4.media.session.a.T("checkAvailability", "$message" + "onFailure ")

                val callback = target as PhonePe.irjuc
                // Every failure is reported the same way. The response code and message are only
                // logged.
                callback.onFailure(false, "API_CALL_FAILED")
            }
        }

    }


    override fun setWebViewProperties(webView: WebView, properties: Any?) {
    }


    override fun onPaymentSuccess(response: Any?) {
        val result = target as com.payubiz.payu_checkoutpro_flutter.c
        // If d is null, b still runs with a null result and the callback name.
        val p = result.d?.onPaymentSuccess(response)
        result.b(p, "onPaymentSuccess")
    }

    override fun onPaymentFailure(response: Any?) {

        val result = target as com.payubiz.payu_checkoutpro_flutter.c
        val p = result.d?.onPaymentFailure(response)
        result.b(p, "onPaymentFailure")
    }

    override fun onPaymentCancel(isTxnInitiated: Boolean) {
        val result = target as com.payubiz.payu_checkoutpro_flutter.c
        val p = result.d?.onPaymentCancel(isTxnInitiated)
        result.b(p, "onPaymentCancel")
    }


    override fun onError(errorResponse: ErrorResponse?) {

        val result = target as com.payubiz.payu_checkoutpro_flutter.c
        // Errors go to a directly rather than through d and b.
        result.a(errorResponse)
    }


    override fun generateHash(
        map: HashMap<String, Any?>,
        hashGenerationListener: PayUHashGenerationListener
    ) {
        val result = target as com.payubiz.payu_checkoutpro_flutter.c
        val p = result.d?.generateHash(map, hashGenerationListener)
        result.b(p, "generateHash")
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {

        when (type) {
            6 -> {
                try {
                return (target as Constructor<*>).newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke " + target + " with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke " + target + " with no args",
                            e.getTargetException())
                } catch (e: IllegalAccessException) {
                    throw AssertionError(e)
                }


            }

            else -> {
                // target must be parameterized with a concrete class. For example, EnumSet<Color>
                // gives EnumSet.noneOf(Color::class.java). A raw EnumSet, a wildcard or a type
                // variable is rejected.
                val type = target as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                val elementType: Type = type.getActualTypeArguments()[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                return EnumSet.noneOf(elementType as Class<Nothing>)

            }
        }
    }


    /**
     * Logs a web console message at error level when web logs are enabled for it.
     * @param line line number of the console message
     * @param message text of the console message
     * @param sourceID source that produced the message
     */
    fun logWebError(line: Int, message: String?, sourceID: String?) {
        // Levels run 0 debug, 1 info, 2 warning, 3 error. A message is logged when the configured
        // level is at or below its own. For example, with webLogsLevel 1, info, warning and error
        // are logged and debug is not.
        if (isWebLogsEnabled(3))
            Log.e("WebViewConsole", "Message: $message\nLine Number: $line\nSourceId: $sourceID")
    }

    /**
     * Logs a web console message at info level when web logs are enabled for it.
     * @param line line number of the console message
     * @param message text of the console message
     * @param sourceID source that produced the message
     */
    fun logWebInfo(line: Int, message: String?, sourceID: String?) {
        if (isWebLogsEnabled(1))
            Log.i("WebViewConsole", "Message: $message\nLine Number: $line\nSourceId: $sourceID")
    }

    /**
     * Logs a web console message at debug level when web logs are enabled for it.
     * @param line line number of the console message
     * @param message text of the console message
     * @param sourceID source that produced the message
     */
    fun logWebDebug(line: Int, message: String?, sourceID: String?) {
        if (isWebLogsEnabled(0))
            Log.d("WebViewConsole", "Message: $message\nLine Number: $line\nSourceId: $sourceID")
    }

    /**
     * Logs a web console message at warning level when web logs are enabled for it.
     * @param line line number of the console message
     * @param message text of the console message
     * @param sourceID source that produced the message
     */
    fun logWebWarning(line: Int, message: String?, sourceID: String?) {
        if (isWebLogsEnabled(2))
            Log.w("WebViewConsole", "Message: $message\nLine Number: $line\nSourceId: $sourceID")

    }

    /**
     * Logs a web console message at info level when web logs are enabled for it.
     * @param line line number of the console message
     * @param message text of the console message
     * @param sourceID source that produced the message
     */
    fun logWebInfoMessage(line: Int, message: String?, sourceID: String?) {
        if (isWebLogsEnabled(1))
            Log.i("WebViewConsole", "Message: $message\nLine Number: $line\nSourceId: $sourceID")
    }

    /**
     * Caches the log settings in [target] and checks whether web logs are enabled at [level].
     */
    fun isWebLogsEnabled(level: Int): Boolean {
        try {
            // This overwrites target on every call, replacing any payload set by a constructor.
            // Settings are re-read each time, so changes apply at once.
            target = ServiceLocator.getInstance().get(LogSettings::class.java) as LogSettings

            // Logging is off unless enabled. Once enabled, the default level 3 lets only errors
            // through.
            return ((target as LogSettings).preferencesStore.getPreferences().getBoolean("areWebLogsEnabled", false)
                    && (target as LogSettings).preferencesStore.getPreferences().getInt("webLogsLevel", 3) <= level)
        } catch (ignored: Exception) {
        }

        // Any failure while reading the settings, including a missing LogSettings, turns logging
        // off instead of propagating.
        return false
    }

    /**
     * Caches the log settings in [target] and checks whether Android logs are enabled at [level].
     */
    fun isAndroidLogsEnabled(level: Int): Boolean {
        try {
            target = ServiceLocator.getInstance().get(LogSettings::class.java) as LogSettings

            return ((target as LogSettings).preferencesStore.getPreferences().getBoolean("areAndroidLogsEnabled", false)
                    && (target as LogSettings).preferencesStore.getPreferences().getInt("androidLogsLevel", 3) <= level)
        } catch (ignored: Exception) {
        }

        return false
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // SafeCollector enforces flow context preservation for emissions from the block. The
        // file-level suppression permits this internal kotlinx API.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend FlowCollector<Any?>.() -> Unit
            block.invoke(safeCollector)
        } finally {
            // Runs even when the block throws, so the intercepted continuation is always released.
            safeCollector.releaseIntercepted()
        }
    }
}
