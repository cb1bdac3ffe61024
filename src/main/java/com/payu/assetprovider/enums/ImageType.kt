package com.payu.assetprovider.enums

/** Image formats told apart by the file extension of their URL; only SVG takes its own path. */
enum class ImageType {
    SVG,
    PNG
}
