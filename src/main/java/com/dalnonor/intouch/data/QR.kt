package com.dalnonor.intouch.data

/**
 * Unknown strings, including empty, fall back to NONE, so callers never see an error here.
 */
fun parseImageType(value: String): ImageType {
    return when (value) {
        "logo" -> ImageType.LOGO
        "banner" -> ImageType.BANNER
        "none" -> ImageType.NONE
        else -> ImageType.NONE
    }
}

/**
 * Only lowercase, capitalized and uppercase spellings match; any other value maps to INACTIVE.
 */
fun parseStatus(value: String): QrStatus {
    return when (value) {
        "inactive", "Inactive", "INACTIVE" -> QrStatus.INACTIVE
        "active", "Active", "ACTIVE" -> QrStatus.ACTIVE
        "activated", "Activated", "ACTIVATED" -> QrStatus.ACTIVATED
        else -> QrStatus.INACTIVE
    }
}
