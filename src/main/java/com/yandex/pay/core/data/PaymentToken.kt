/*
 * Wraps a token string in a parcelable value object that is compared and hashed by its string
 * alone.
 */
package com.yandex.pay.core.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * String with encrypted data describing selected payment method.
 */
@Parcelize
public class PaymentToken private constructor(val value: String): Parcelable {
    override fun equals(other: Any?): Boolean {
        return other is PaymentToken && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Returns the raw token, so printing the object shows the whole token text.
     */
    override fun toString(): String {
        return value
    }

    public companion object {
        public fun from(value: String): PaymentToken = PaymentToken(value)
    }
}
