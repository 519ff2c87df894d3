/*
 * Maps each order item type to its uppercase string. Because this when is exhaustive, any new
 * constant needs its own branch.
 */
package com.yandex.xplat.yandex.pay

fun orderItemTypeToString(value: OrderItemTypes) = when(value) {
    OrderItemTypes.Pickup -> "PICKUP"
    OrderItemTypes.Shipping -> "SHIPPING"
    OrderItemTypes.Discount -> "DISCOUNT"
    OrderItemTypes.Promocode -> "PROMOCODE"
}

enum class OrderItemTypes {
    Pickup,
    Shipping,
    Discount,
    Promocode,
}
