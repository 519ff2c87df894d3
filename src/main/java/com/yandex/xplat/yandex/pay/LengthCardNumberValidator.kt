/*
 * Accepts a card number whose character count is one of the allowed lengths. The factory takes
 * those lengths from the card type that matches a network, which may be null.
 */
package com.yandex.xplat.yandex.pay

open class LengthCardNumberValidator(private val lengths: List<Int>): CardFieldValidator<CardNumberField>() {

    override fun validate(field: CardNumberField): CardValidationError? {
        // For example, with lengths [16, 19] a 17-character value yields
        // CardValidationError.default, and an empty list rejects every value.
        return if (lengths.contains(field.value.length)) null else CardValidationError.default
    }

    companion object {

        @JvmStatic
        fun withCardNetwork(cardNetwork: CardNetworks?): LengthCardNumberValidator {
            return LengthCardNumberValidator(CardType.cardTypeByNetwork(cardNetwork).validLengths)
        }
    }
}
