/*
 * Serializes a quantity as count, and passes label through putStringIfPresent because it may be
 * null.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderItemQuantity(
        val count: String,
        val label: String?
) {
    open fun toMapJSONItem(): MapJSONItem {
        return MapJSONItem()
                .putString("count", count)
                .putStringIfPresent("label", label)
    }
}
