/*
 * Parcelable inline wrapper for an order identifier string, created only through from() because
 * the constructor is private.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class OrderID private constructor(
    internal val value: String
) : Parcelable {
    companion object {
        @JvmStatic
        fun from(value: String) = OrderID(value)
    }
}
