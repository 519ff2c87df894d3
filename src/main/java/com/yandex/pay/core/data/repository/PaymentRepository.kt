/*
 * Validates an order by sending only its payment sheet to the API, with the caller's callback
 * receiving the validation result unchanged.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.ValidationResult

internal class PaymentRepository(
    private val xplatApiProvider: () -> XPlatApi
) {
    private val api: XPlatApi get() = xplatApiProvider.invoke()

    fun validate(orderDetails: OrderDetails, completion: (Result<ValidationResult>) -> Unit) {
        api.validate(orderDetails.paymentSheet, completion)
    }
}
