/*
 * Parcelable quota amount with its unit; type is null when convertQuotaType finds no match.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Quota(val value: String, val unit: String, val type: QuotaType?, val unitId: Int? = null) : Parcelable
