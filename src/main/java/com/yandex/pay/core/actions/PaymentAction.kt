/*
 * A single payment action that asks to validate given order details.
 */
package com.yandex.pay.core.actions

import com.yandex.pay.core.data.OrderDetails

internal sealed interface PaymentAction : Action {
    class Validate(val orderDetails: OrderDetails) : PaymentAction
}
