/*
 * Parcelable order data that converts on demand into the xplat order, placing amount and label
 * inside an OrderTotal.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import com.yandex.xplat.yandex.pay.OrderTotal
import com.yandex.xplat.yandex.pay.Order as XplatOrder
import kotlinx.parcelize.Parcelize

@Parcelize
class Order(
    internal val id: OrderID,
    internal val amount: Amount,
    internal val label: String? = null,
    internal val items: List<OrderItem>? = null
) : Parcelable {
    /**
     * Rebuilt on every read; null items map to an empty mutable list.
     */
    internal val xplat get() = XplatOrder(
        id = id.value,
        total = OrderTotal(amount = amount.xplat, label = label),
        items = items?.map { orderItem -> orderItem.xplat }?.toMutableList() ?: mutableListOf()
    )
}
