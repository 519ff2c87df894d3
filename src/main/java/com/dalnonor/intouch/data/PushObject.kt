package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push notification's payload as it arrives in the launch intent's extras; every key may be absent.
 */
@Parcelize
data class PushObject(
    val id: String?,
    val title: String?,
    val body: String?,
    val screenKey: String?,
    val subsId: String?
) : Parcelable
