package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

/** A fetched image, a PictureDrawable or a Bitmap as [drawableType] says; both null when nothing was fetched. */
data class ImageDetails(val drawableType: DrawableType?, val drawable: Any?)
