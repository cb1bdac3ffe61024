package com.payu.base.models

import android.graphics.drawable.Drawable

/** A loaded image for a screen to show. */
class ImageDetails(val image: Drawable?)
