package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unique identifier for a saved payment card.
 *
 * @property value Unique identifier string.
 */
@Parcelize
@kotlin.jvm.JvmInline
public value class CardID private constructor(
    internal val value: String,
) : Parcelable {

    public companion object {

        /**
         * Any string is accepted as is, including empty or duplicate identifiers.
         */
        public fun from(value: String): CardID = CardID(value)
    }
}
