/*
 * Serializes one order line, always with label and amount, and adds type and quantity only when
 * they are set.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderItem(
        private val label: String,
        private val amount: String,
        private val type: OrderItemTypes?,
        private val quantity: OrderItemQuantity?
) {
    open fun toMapJSONItem(): MapJSONItem {
        return MapJSONItem()
                .putString("label", label)
                .putString("amount", amount)
                .putStringIfPresent("type", type?.let { orderItemTypeToString(it) })
                .putIfPresent("quantity", quantity?.toMapJSONItem())
    }
}
