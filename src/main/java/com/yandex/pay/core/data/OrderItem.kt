/*
 * Parcelable order line item that Order.xplat maps into the xplat item list; each read of xplat
 * builds a new xplat item, passing a null type or quantity through as null.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import com.yandex.xplat.yandex.pay.OrderItem as XplatOrderItem
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderItem(
    internal val label: String,
    internal val amount: Amount,
    internal val type: OrderItemType? = null,
    internal val quantity: OrderItemQuantity? = null
) : Parcelable {
    /**
     * Item amount passes through amount.xplat, as Order's does.
     */
    internal val xplat get() = XplatOrderItem(
        label = label,
        amount = amount.xplat,
        type = type?.xplat,
        quantity = quantity?.xplat
    )
}
