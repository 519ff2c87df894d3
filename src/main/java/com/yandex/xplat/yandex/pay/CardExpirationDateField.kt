/*
 * Card field holding the expiry month and year as separate strings.
 */
package com.yandex.xplat.yandex.pay

open class CardExpirationDateField(val month: String, val year: String): CardField()
