/*
 * Accepts a CVN whenever its text parses with stringToInt32; length is not checked, and any
 * failure returns the default error.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.stringToInt32

class DefaultCardCvnValidator : CardFieldValidator<CardCvnField>() {
    override fun validate(field: CardCvnField): CardValidationError? {
        if (stringToInt32(field.value) == null) {
            return CardValidationError.default
        }

        return null
    }
}
