/*
 * Wraps a parsed SVG document: the companion's a parses a stream, and b renders the document to a
 * Picture.
 */
package com.payu.assetprovider.svgHandler

import android.graphics.Picture
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** A parsed SVG document. */
class SvgImage private constructor(private val svg: SVG) {

    fun b(): Picture = svg.renderToPicture()

    companion object {
        @JvmStatic
        fun a(stream: InputStream): SvgImage = SvgImage(SVG.getFromInputStream(stream))
    }
}
