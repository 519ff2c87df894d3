/*
 * Carries a replenishment result string and a transaction id as a Parcelable value.
 */
package com.dalnonor.intouch.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletReplenishResponse(

    val result: String,
    val transactionId: String

) : Parcelable
