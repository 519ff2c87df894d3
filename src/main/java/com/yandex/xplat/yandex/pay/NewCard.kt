/*
 * Holds the four entered card fields as plain, unvalidated strings.
 */
package com.yandex.xplat.yandex.pay

open class NewCard(
        val cardNumber: String,
        val expirationMonth: String,
        val expirationYear: String,
        val cvn: String
)
