/*
 * Pairs a name with a list of RateDescription entries, sent as a Parcelable.
 */
package com.dalnonor.intouch.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RateService(
    val name: String,
    val details: List<RateDescription>,
    var isExpanded: Boolean = false,
) : Parcelable
