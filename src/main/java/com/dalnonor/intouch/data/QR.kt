/*
 * Holds a partner discount as a parcelable value and turns raw server strings for its image type
 * and status into enums, falling back to a default rather than failing on unknown text.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

/**
 * A partner discount: its code, picture, status and activation terms. The list gives only the
 * fields shown in it; the detail gives the rest.
 */
@Parcelize
data class QR(
    val id: Long,
    val partnerName: String,
    val name: String,
    val info: String = "",
    val img: String,
    val partnerImg: String,
    val imageType: ImageType = ImageType.NONE,
    val value: String,
    val status: QrStatus,
    val activationDuration: String = "",
    val reuseInterval: String = "",
    val additionalText: String = "",
    val activatedAt: LocalDateTime? = null,
    val expiredAt: LocalDateTime? = null,
    val type: QrType? = null,
    val url: String? = null,
    val promocode: String? = null
) : Parcelable

/**
 * Matching is exact and case-sensitive, so "Logo", an empty string or any other text yields NONE.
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
 * Only lower, capitalised and upper spellings match, so "aCtive" becomes INACTIVE, and
 * QrStatus.value output parses back to the same status.
 */
fun parseStatus(value: String): QrStatus {
    return when (value) {
        "inactive", "Inactive", "INACTIVE" -> QrStatus.INACTIVE
        "active", "Active", "ACTIVE" -> QrStatus.ACTIVE
        "activated", "Activated", "ACTIVATED" -> QrStatus.ACTIVATED
        else -> QrStatus.INACTIVE
    }
}
