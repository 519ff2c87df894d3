/*
 * Checkout actions. Creating a Checkout starts the API checkout call, and a successful result
 * comes back through dispatch as Done.
 */
package com.yandex.pay.core.actions

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.infra.Dispatch

internal sealed interface CheckoutActions : Action {
    class Done(val result : PaymentCheckoutResult) : CheckoutActions

    class Checkout private constructor(val data: CheckoutData) : CheckoutActions {
        companion object {
            fun create(
                data: CheckoutData,
                api: XPlatApi,
                dispatch: Dispatch,
                errorProcessor: ((Throwable) -> Unit)?
            ): Checkout {
                // The request is started here, before the action object is built. A failure goes
                // only to errorProcessor and is dropped if it is null.
                api.checkout(data.cardId, data.paymentSheet) {
                    it.onSuccess { result -> dispatch(Done(result)) }
                    it.onFailure { errorProcessor?.invoke(it) }
                }
                return Checkout(data)
            }
        }
    }
}
