/*
 * Chains card-field validators: each added validator runs in insertion order, and the first
 * non-null error is returned at once.
 */
package com.yandex.xplat.yandex.pay

open class CompositeCardFieldValidator<T : CardField> : CardFieldValidator<T>() {
    private var validators = mutableListOf<CardFieldValidator<T>>()

    open fun addValidator(validator: CardFieldValidator<T>): CompositeCardFieldValidator<T> {
        validators.add(validator)
        return this
    }

    override fun validate(field: T): CardValidationError? {
        for (validator in validators) {
            val e = validator.validate(field)

            if (e != null) {
                return e
            }
        }

        // An empty list, or every validator passing, means the field is valid.
        return null
    }
}
