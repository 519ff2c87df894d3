/*
 * Holds a value, its unit and a title as Parcelable strings.
 */
package com.dalnonor.intouch.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RateDescription(
    val value: String,
    val unit: String,
    val title: String,
) : Parcelable
