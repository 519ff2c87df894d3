/*
 * Holds one service as a Parcelable record with price, unit, category ids, optional texts and an
 * optional wallet bonus; only the connection fields are mutable.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import com.dalnonor.intouch.data.wallet.WalletBonus

import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    val id: Int,
    val name: String,
    val price: Int,
    val unit: String,
    val categories: List<Int>,
    val description: String?,
    val conditions: String?,
    val area: String?,
    var isConnected: Boolean,
    var connectionType: STATUS = STATUS.DISABLED,
    val bonus: WalletBonus? = null
) : Parcelable {
    /**
     * connectionType starts as DISABLED unless the caller passes another value.
     */
    enum class STATUS {
        CONNECTED, DISCONNECTED, BLOCKED, DISABLED
    }
}
