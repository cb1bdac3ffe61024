package com.payu.assetprovider.svgHandler

import android.graphics.Picture
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** A parsed SVG document. */
class e2 private constructor(private val svg: SVG) {

    fun b(): Picture = svg.renderToPicture()

    companion object {
        @JvmStatic
        fun a(stream: InputStream): e2 = e2(SVG.getFromInputStream(stream))
    }
}
