/*
 * Formats a numeric string as a currency amount for the given locale; input that is not a number
 * is returned unchanged.
 */
package com.yandex.pay.core.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal interface Formatter {
    fun format(value: String): String

    class PriceFormatter(
        private val currency: Currency,
        private val locale: Locale,
    ) : Formatter {
        override fun format(value: String): String {
            val priceAsBigDecimal = value.toBigDecimalOrNull()
            val formattedPrice = priceAsBigDecimal?.let {
                NumberFormat.getCurrencyInstance(locale).apply {
                    // The qualified this is needed because inside apply a plain currency would
                    // refer to the NumberFormat's own property.
                    this.currency = this@PriceFormatter.currency
                }.format(priceAsBigDecimal)
            }

            // For example, "12,5" does not parse as a BigDecimal, so it is returned as "12,5".
            return formattedPrice ?: value
        }
    }
}
