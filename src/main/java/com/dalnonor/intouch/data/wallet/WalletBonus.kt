/*
 * Holds two authorization flags and a description, passed between Android components as a
 * Parcelable.
 */
package com.dalnonor.intouch.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletBonus(
    val isUnAuthorized: Boolean,

    val isAuthorized: Boolean,

    val description: String
) : Parcelable
