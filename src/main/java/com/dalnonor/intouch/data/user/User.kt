/*
 * Bundles a user's profile, tokens, balance, rate, login flag and widgets into one Parcelable
 * record; the defaults describe a logged-out user with no data.
 */
package com.dalnonor.intouch.data.user

import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.login.AccessToken
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Only refreshToken is read-only; every other field can be reassigned in place by holders.
 */
@Parcelize
data class User(
    var userData: UserData? = null,
    var accessToken: AccessToken? = null,
    val refreshToken: String? = null,
    var balance: Consumable? = null,
    var rate: Rate? = null,
    var isLogin: Boolean = false,
    var widgets: MutableList<UserWidget> = mutableListOf(),
) : Parcelable
