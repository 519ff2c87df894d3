/*
 * Wraps a merchant id string as a parcelable inline value, built only via from(), which accepts
 * any string unchecked.
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Uniq merchant id
 */
@Parcelize
@JvmInline
public value class MerchantId private constructor(public val value: String) : Parcelable {
    public companion object {
        @JvmStatic
        public fun from(value: String): MerchantId = MerchantId(value)
    }
}
