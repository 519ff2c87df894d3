/*
 * Parcelable banner record with a reassignable fileUrl, active and external-source flags, a
 * position and timestamp strings.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BannerResponse(
    val id: Int,
    var fileUrl: String,
    val value: String,
    val isExternalSource: Boolean,
    val isActive: Boolean,
    val position: Int,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
