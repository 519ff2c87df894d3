/*
 * Serializes an order to a MapJSONItem with its id, its total, and the item list only when that
 * list is non-empty.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.MapJSONItem

open class Order(
        private val id: String,
        private val total: OrderTotal,
        private val items: List<OrderItem>
) {
    open fun toMapJSONItem(): MapJSONItem {
        // An empty list becomes null, so putIfPresent gets null rather than an empty array.
        val orderItems = if (items.count() > 0) {
            ArrayJSONItem(items.map { it.toMapJSONItem() }.toMutableList())
        } else {
            null
        }

        return MapJSONItem()
            .putString("id", id)
            .put("total", total.toMapJSONItem())
            .putIfPresent("items", orderItems)
    }
}
