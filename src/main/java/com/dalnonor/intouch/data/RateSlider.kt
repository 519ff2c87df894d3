/*
 * Ties an integer rateId and price to a list of Quota, as a Parcelable.
 */
package com.dalnonor.intouch.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class RateSlider(
    val rateId: Int,
    val quotas: List<Quota>,
    val price: Int
) : Parcelable
