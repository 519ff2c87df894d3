/*
 * Serializes a total as amount, and passes label through putStringIfPresent because it may be
 * null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderTotal(
        val amount: String,
        val label: String?
) {
    open fun toMapJSONItem(): MapJSONItem {
        return MapJSONItem()
                .putString("amount", amount)
                .putStringIfPresent("label", label)
    }
}
