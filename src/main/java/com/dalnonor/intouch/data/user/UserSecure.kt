/*
 * Parcelable security settings: a code plus flags for PIN and biometric use, both off by default.
 */
package com.dalnonor.intouch.data.user

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class UserSecure(
    var code: String = "",
    var isUsePinCode: Boolean = false,
    var isUseBio: Boolean = false
) : Parcelable
