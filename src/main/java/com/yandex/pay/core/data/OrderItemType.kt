/*
 * Item kinds for OrderItem, each mapped to the same-named xplat OrderItemTypes constant.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.OrderItemTypes

enum class OrderItemType {
    Pickup,
    Shipping,
    Discount,
    Promocode;

    internal val xplat: OrderItemTypes
        get() = when (this) {
            Pickup -> OrderItemTypes.Pickup
            Shipping -> OrderItemTypes.Shipping
            Discount -> OrderItemTypes.Discount
            Promocode -> OrderItemTypes.Promocode
        }
}
