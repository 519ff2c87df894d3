package com.dalnonor.intouch.data

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The balance with its bonus part, the time it was taken at, and the remaining quotas.
 */
@Parcelize
data class Consumable(
    val value: String,
    val bonus: String?,
    val at: Date?,
    val quotas: List<BalanceRest>
) : Parcelable
