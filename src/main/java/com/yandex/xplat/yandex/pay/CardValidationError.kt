package com.yandex.xplat.yandex.pay

/**
 * Why a card field failed validation; default is the one generic failure.
 */
open class CardValidationError(val message: String) {
    companion object {
        @JvmStatic
        val default: CardValidationError = CardValidationError("Invalid card field value")
    }
}
