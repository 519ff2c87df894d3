/*
 * Parcelable token string paired with its expiry stored as a Long.
 */
package com.dalnonor.intouch.data.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessToken(
    val token: String,
    val expire: Long
): Parcelable
