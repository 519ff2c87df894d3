/*
 * Maps payment method types to and from their wire strings; parsing returns null for anything but
 * CARD.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

fun paymentMethodTypeFromString(value: String) : PaymentMethodTypes? {
    // Input is uppercased first, so "card" and "Card" both map to CARD.
    return when(value.uppercase(Locale.getDefault())) {
        "CARD" -> PaymentMethodTypes.CARD
        else -> null
    }
}

fun paymentMethodTypeToString(value: PaymentMethodTypes) : String {
    return when(value) {
        PaymentMethodTypes.CARD -> "CARD"
    }
}

enum class PaymentMethodTypes {
    CARD,
}
