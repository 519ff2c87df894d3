/*
 * Maps card networks to and from their upper-case names; the two functions are inverses for every
 * constant.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

/**
 * Payment systems a card can belong to.
 */
enum class CardNetworks {
    AMEX,
    MAESTRO,
    MASTERCARD,
    MIR,
    VISA,
}

/**
 * Matching ignores case; any other text gives null.
 */
fun cardNetworkFromString(value: String): CardNetworks? = when (value.uppercase(Locale.ROOT)) {
    "AMEX" -> CardNetworks.AMEX
    "MAESTRO" -> CardNetworks.MAESTRO
    "MASTERCARD" -> CardNetworks.MASTERCARD
    "MIR" -> CardNetworks.MIR
    "VISA" -> CardNetworks.VISA
    else -> null
}

/**
 * Every value round-trips through cardNetworkFromString: "visa" read in becomes VISA and is
 * written back as "VISA".
 */
fun cardNetworkToString(value: CardNetworks): String = when (value) {
    CardNetworks.AMEX -> "AMEX"
    CardNetworks.MAESTRO -> "MAESTRO"
    CardNetworks.MASTERCARD -> "MASTERCARD"
    CardNetworks.MIR -> "MIR"
    CardNetworks.VISA -> "VISA"
}
