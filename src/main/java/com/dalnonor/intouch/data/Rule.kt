/*
 * Parcelable pair of an optional title and description, both null by default.
 */
package com.dalnonor.intouch.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Rule(
    val title: String? = null,
    val description: String? = null
) : Parcelable
