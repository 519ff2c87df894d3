/*
 * Carries an optional accessToken that is null when omitted; as a plain class, equality compares
 * references.
 */
package com.dalnonor.intouch.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class RefreshTokenResponse(
    val accessToken: String? = null
) : Parcelable
