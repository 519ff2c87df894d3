/*
 * Immutable Parcelable record of whether an icId has signed a given offer, with createdAt kept as
 * a string.
 */
package com.dalnonor.intouch.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferStatus(
    val icId: String,
    val offerId: String,
    val isSigned: Boolean,
    val createdAt: String,
    val isActive: Boolean
) : Parcelable
