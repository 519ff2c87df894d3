/*
 * Number formatting helpers. getStringNumber drops a zero fractional part from a Double's string
 * form, so 5.0 gives "5" while 5.25 stays "5.25". The stringNumber extension calls it.
 */
package com.dalnonor.intouch.control.wallet

import android.util.Log

class FormatPrecision {
    companion object {
        fun getInt(value: Double): Int {
            // toInt truncates toward zero; for example, -2.7 gives -2.
            return value.toInt()
        }

        fun getStringNumber(value: Double): String {
            val stringValue = value.toString()
            val splittedStringValue = stringValue.split(".")
            Log.d("FormatPrecision::getStringNumber", "splittedStringValue $splittedStringValue")
            val zeroPrecision = splittedStringValue[1]
            Log.d("FormatPrecision::getStringNumber", "zeroPrecision $zeroPrecision")
            return if (zeroPrecision == "0" || zeroPrecision == "00") {
                splittedStringValue[0]
            } else {
                stringValue
            }
        }

        val Double.stringNumber: String
            @JvmName("stringNumberOf") get() = getStringNumber(this)
    }
}
