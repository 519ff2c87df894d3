/*
 * Value type holding a single cashback category string.
 */
package com.yandex.xplat.yandex.pay

data class ButtonCashback (
    val category: String
)
