/*
 * Wraps a gateway merchant id string as a parcelable inline value; the private constructor leaves
 * from() as the only factory.
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Gateway merchant id
 */
@Parcelize
@JvmInline
public value class GatewayMerchantID private constructor(public val value: String) : Parcelable {
    public companion object {
        @JvmStatic
        public fun from(value: String): GatewayMerchantID = GatewayMerchantID(value)
    }
}
