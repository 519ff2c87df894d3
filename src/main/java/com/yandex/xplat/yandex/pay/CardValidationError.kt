/*
 * A single generic card validation error.
 */
package com.yandex.xplat.yandex.pay

/**
 * Why a card field failed validation; default is the one generic failure.
 */
open class CardValidationError {
    /**
     * Created once and shared; with no equals override, comparing another error with it is by
     * identity.
     */
    companion object {
        @JvmStatic
        val default: CardValidationError = CardValidationError()
    }
}
