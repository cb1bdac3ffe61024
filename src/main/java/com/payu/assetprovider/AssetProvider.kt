/*
 * Fetches an image on a background thread and hands it to the callback on the main thread. A
 * Bitmap is wrapped in a BitmapDrawable tied to the context's resources; any other drawable, or
 * null, passes through as is.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.payu.assetprovider.task.ImageTask
import com.payu.base.models.ImageDetails
import java.util.function.Consumer

/** Loads the bank and app icons that the checkout screens show. */
object AssetProvider {
    @JvmStatic
    fun getImage(context: Context, url: String?, callback: Consumer<ImageDetails>) = ImageTask().b({
        val image = it.drawable
        callback.accept(ImageDetails(if (image is Bitmap) BitmapDrawable(context.resources, image) else image as Drawable?))
    }, url)
}
