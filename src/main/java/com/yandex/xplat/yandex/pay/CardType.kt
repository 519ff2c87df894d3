/*
 * Gives the number lengths and the CVV length that a card of a given network is checked against.
 */
package com.yandex.xplat.yandex.pay

/**
 * Lengths a card's number and CVV have in its network; an unknown network gets the widest rule.
 */
open class CardType(val cvvLength: Int, val validLengths: List<Int>) {
    companion object {
        @JvmStatic
        fun cardTypeByNetwork(cardNetwork: CardNetworks?): CardType = when (cardNetwork) {
            // AMEX is the only network with a four-digit CVV, and it allows a single length, 15.
            CardNetworks.AMEX -> CardType(4, listOf(15))
            CardNetworks.MASTERCARD -> CardType(3, listOf(16))
            CardNetworks.VISA -> CardType(3, listOf(13, 16, 19))
            // Ranges become explicit lists: MIR allows 16, 17, 18 and 19, and the line below
            // allows all eight lengths from 12 to 19.
            CardNetworks.MIR -> CardType(3, (16..19).toList())
            CardNetworks.MAESTRO, null -> CardType(3, (12..19).toList())
        }
    }
}
