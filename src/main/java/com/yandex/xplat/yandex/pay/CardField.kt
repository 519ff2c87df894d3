/*
 * Base type for card inputs, with factories that build the number, CVN and expiration-date field
 * types.
 */
package com.yandex.xplat.yandex.pay

abstract class CardField {

    companion object {

        @JvmStatic
        fun number(value: String) = CardNumberField(value)

        @JvmStatic
        fun cvn(value: String) = CardCvnField(value)

        @JvmStatic
        fun expirationDate(month: String, year: String) = CardExpirationDateField(month, year)
    }
}
