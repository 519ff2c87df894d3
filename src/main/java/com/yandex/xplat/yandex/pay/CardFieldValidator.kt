/*
 * Validator base: validate returns an error or null, and composite wraps this validator in a
 * CompositeCardFieldValidator.
 */
package com.yandex.xplat.yandex.pay

abstract class CardFieldValidator<T : CardField> {

    open fun composite(): CompositeCardFieldValidator<T> {
        return CompositeCardFieldValidator<T>().addValidator(this)
    }

    abstract fun validate(field: T): CardValidationError?
}
