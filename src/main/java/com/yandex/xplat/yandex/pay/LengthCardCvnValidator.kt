/*
 * Validates a CVN field by its exact character count, giving null on a match and the default
 * validation error otherwise. The factory takes the required length from the network's card type.
 */
package com.yandex.xplat.yandex.pay

open class LengthCardCvnValidator(private val length: Int): CardFieldValidator<CardCvnField>() {

    override fun validate(field: CardCvnField): CardValidationError? {
        return if (field.value.length == length) null else CardValidationError.default
    }

    companion object {

        @JvmStatic
        fun withCardNetwork(cardNetwork: CardNetworks?): LengthCardCvnValidator {
            return LengthCardCvnValidator(CardType.cardTypeByNetwork(cardNetwork).cvvLength)
        }
    }
}
