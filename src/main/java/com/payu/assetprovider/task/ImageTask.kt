/*
 * Downloads an image from a URL as a background task and wraps it as a picture drawable for SVG
 * paths or a bitmap otherwise, returning details with both fields null when the URL is invalid or
 * fetching fails.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.webkit.URLUtil
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgImage
import com.payu.assetprovider.task.base.BackgroundTask
import java.net.HttpURLConnection
import java.net.URL

class ImageTask : BackgroundTask() {
    /**
     * Only params[0] is read; any further params are ignored.
     */
    override fun a(vararg params: String?): ImageDetails {
        if (params.isNotEmpty() && URLUtil.isValidUrl(params[0])) {
            val url = URL(params[0])
            var connection: HttpURLConnection? = null
            try {
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // The URL path, without its query, picks the decoder: "/logo.svg" goes to
                // SvgImage, "/logo.png" to BitmapFactory.
                return if (url.path.endsWith(ImageType.SVG.name.lowercase())) {
                    ImageDetails(drawableType = DrawableType.PictureDrawable,
                        drawable = PictureDrawable(SvgImage.a(connection.inputStream).b())
                    )
                } else {
                    ImageDetails(drawableType = DrawableType.Bitmap,
                        drawable = BitmapFactory.decodeStream(connection.inputStream)
                    )
                }

            } catch (e: Exception) {
                Log.d(this::class.simpleName, "Exception while Fetching Image : ${e.message}")
            } finally {
                // Runs after the returned drawable has been decoded, so the stream is already
                // consumed.
                connection?.disconnect()
            }
        } else {
            Log.d(this::class.simpleName, "Exception invalid url  ")
        }
        return ImageDetails(drawableType = null, drawable = null)
    }
}
