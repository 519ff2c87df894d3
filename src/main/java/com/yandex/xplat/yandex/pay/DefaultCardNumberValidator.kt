/*
 * Accepts a card number whenever its text parses with stringToInt64; no length or checksum check
 * is done.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.stringToInt64

class DefaultCardNumberValidator : CardFieldValidator<CardNumberField>() {
    override fun validate(field: CardNumberField): CardValidationError? {
        if (stringToInt64(field.value) == null) {
            return CardValidationError.default
        }

        return null
    }
}
