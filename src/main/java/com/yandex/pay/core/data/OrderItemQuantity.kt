/*
 * Parcelable item quantity mapped to the xplat quantity.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import com.yandex.xplat.yandex.pay.OrderItemQuantity as XplatOrderItemQuantity
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderItemQuantity(
    private val count: Int,
    private val label: String? = null
) : Parcelable {
    /**
     * The xplat count is a string, so count 3 becomes "3".
     */
    internal val xplat get() = XplatOrderItemQuantity(
        count = count.toString(),
        label = label
    )
}
