package com.payu.assetprovider.task.base

import android.os.Handler
import android.os.Looper
import com.payu.assetprovider.model.ImageDetails
import java.util.function.Consumer

/** A background task: [a] runs off the main thread, its result reaches the callback on the main thread. */
abstract class BackgroundTask {
    abstract fun a(vararg params: String?): ImageDetails

    fun b(callback: Consumer<ImageDetails>, vararg params: String?) {
        val main = Handler(Looper.getMainLooper())
        Thread { val details = a(*params); main.post { callback.accept(details) } }.start()
    }
}
