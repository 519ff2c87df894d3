/*
 * Wraps the cross-platform card network values in a public enum, each entry holding its
 * counterpart.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.CardNetworks

/** Payment system of a card */
public enum class CardNetwork(internal val xplat: CardNetworks) {
    AMEX(CardNetworks.AMEX),
    MAESTRO(CardNetworks.MAESTRO),
    MASTERCARD(CardNetworks.MASTERCARD),
    MIR(CardNetworks.MIR),
    VISA(CardNetworks.VISA),
    ;

    internal companion object {
        /**
         * This is a linear search; it throws NoSuchElementException when no entry wraps the given
         * value.
         */
        fun from(xplat: CardNetworks): CardNetwork = values().first { it.xplat == xplat }
    }
}
