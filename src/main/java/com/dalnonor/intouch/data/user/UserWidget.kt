/*
 * Parcelable record pairing a mutable integer id with an optional WidgetType.
 */
package com.dalnonor.intouch.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserWidget(
    var id: Int,
    val type: WidgetType? = null
) : Parcelable
