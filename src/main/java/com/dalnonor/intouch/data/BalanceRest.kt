/*
 * Parcelable balance entry with an amount, expiry date and quota; isMain and discountId can be
 * reassigned.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceRest(
    val description: String,
    val value: Double,
    val expires: Date,
    val quota: Quota,
    var isMain: Boolean,
    var discountId: Long?
) : Parcelable
