/*
 * Quota categories with lowercase wire strings, each of which convertQuotaType maps back to the
 * same value.
 */
package com.dalnonor.intouch.data

enum class QuotaType {
    CALLS, INTERNET, SMS, PRICE;

    fun value(): String {
        return when(this) {
            SMS -> "sms"
            INTERNET -> "internet"
            CALLS -> "call"
            PRICE -> "price"
        }
    }
}
