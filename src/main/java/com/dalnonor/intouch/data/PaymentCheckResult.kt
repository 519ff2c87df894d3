/*
 * Holds a key and its expiry Date; unlike its neighbours, it's not Parcelable.
 */
package com.dalnonor.intouch.data

import java.util.Date

data class PaymentCheckResult(
    val key: String,
    val expireAt: Date
)
