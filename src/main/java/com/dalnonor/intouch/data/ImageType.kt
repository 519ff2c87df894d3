/*
 * Three layouts, with NONE as the value for no picture.
 */
package com.dalnonor.intouch.data

/**
 * How a discount's picture is laid out; see parseImageType.
 */
enum class ImageType {
    LOGO,
    BANNER,
    NONE
}
