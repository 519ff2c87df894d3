/*
 * Formats an Int using the same space-grouped DecimalFormat as DecimalTextWatcher, and returns
 * null if formatting throws.
 */
@file:JvmName("DecimalTextWatcherKt")

package com.dalnonor.intouch.tools

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Int.priceFormat(): String? {
    try {
        val formatter = DecimalFormat()
        val decimalFormatSymbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
        }
        formatter.decimalFormatSymbols = decimalFormatSymbols
        return formatter.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
