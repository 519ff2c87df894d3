/*
 * Parcelable tariff with its quotas, services and an optional slider, bonus and PDF; state lives
 * outside the constructor.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import com.dalnonor.intouch.data.wallet.WalletBonus

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rate(
    val id: Int,
    val tariffId: Int,
    val name: String,
    val description: String,
    val thumb: String,
    val logo: String,
    val quotas: List<Quota>,
    val services: List<RateService>,
    val slider: List<RateSlider>?,
    val pdf: String? = null,
    val unit: String,
    val bonus: WalletBonus? = null
) : Parcelable {
    /**
     * Set for the current tariff only, from the server's tariff_state.
     */
    @IgnoredOnParcel
    var state: State? = null

    enum class State { Work, Awaiting, Inactive }
}
