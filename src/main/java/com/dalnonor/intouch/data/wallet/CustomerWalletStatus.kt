/*
 * Immutable Parcelable record of one wallet's status for an icId; timestamps stay plain strings,
 * not parsed dates.
 */
package com.dalnonor.intouch.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerWalletStatus(
    val icId: String,
    val status: WalletStatus,
    val description: String,
    val createdAt: String,
    val updatedAt: String,
    val msisdn: String,
    val operatorId: Int,
    val isActive: Boolean
) : Parcelable
