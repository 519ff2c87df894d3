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
     * Item amount passes its raw value, while Order passes amount.xplat; keep the two consistent
     * when changing Amount.
     */
    internal val xplat get() = XplatOrderItem(
        label = label,
        amount = amount.value,
        type = type?.xplat,
        quantity = quantity?.xplat
    )
}
