/*
 * Immutable Parcelable balance record for one icId, holding the amount as a Double, plus
 * timestamps and updatedBy as strings.
 */
package com.dalnonor.intouch.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletBalance(
    val id: Int,
    val icId: String,
    val balance: Double,
    val createdAt: String,
    val updatedAt: String,
    val updatedBy: String,
    val isActive: Boolean
): Parcelable
