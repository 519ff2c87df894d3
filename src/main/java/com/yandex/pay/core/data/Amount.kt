package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a monetary amount as a string.
 *
 * @property value String representation of the amount.
 */
@Parcelize
@kotlin.jvm.JvmInline
public value class Amount private constructor(
    private val value: String,
) : Parcelable {

    /**
     * Exposes the raw string unchanged for the xplat layer; no parsing or validation happens on
     * either side.
     */
    internal val xplat: String
        get() = value

    public companion object {

        @JvmStatic
        public fun from(value: String): Amount = Amount(value)
    }
}
