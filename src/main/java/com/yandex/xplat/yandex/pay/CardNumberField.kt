package com.yandex.xplat.yandex.pay

/**
 * Holds the raw card number text. Checking it is left to a validator.
 */
open class CardNumberField(val value: String): CardField()
