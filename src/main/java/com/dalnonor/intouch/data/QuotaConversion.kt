/*
 * Maps quota type strings to QuotaType, returning null when unknown; Java callers see the class
 * QuotaKt.
 */
@file:JvmName("QuotaKt")

package com.dalnonor.intouch.data

fun convertQuotaType(type: String): QuotaType? {
    return when (type) {
        "sms" -> QuotaType.SMS
        "call", "calls", "phone" -> QuotaType.CALLS
        "internet" -> QuotaType.INTERNET
        "price" -> QuotaType.PRICE
        else -> null
    }
}
