/*
 * Wraps a gateway name string as a parcelable inline value, created only through from().
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Gateway name
 */
@Parcelize
@JvmInline
public value class Gateway private constructor(public val value: String) : Parcelable {
    public companion object {
        @JvmStatic
        public fun from(value: String): Gateway = Gateway(value)
    }
}
