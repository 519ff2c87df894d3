/*
 * Activity-result contract that launches the payment screen for the given order details and maps
 * the returned code and Intent to a YandexPayResult.
 */
package com.yandex.pay.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.pay.core.data.OrderDetails

public class OpenYandexPayContract : ActivityResultContract<OrderDetails, YandexPayResult>() {
    override fun createIntent(context: Context, orderDetails: OrderDetails): Intent =
        IntentBuilder.create(context)
            .setOrderDetails(orderDetails)
            .build()

    override fun parseResult(resultCode: Int, resultIntent: Intent?): YandexPayResult =
        when (resultCode) {
            PAY_RESULT_CODE -> parseResultFrom(resultIntent)
            Activity.RESULT_CANCELED -> YandexPayResult.Cancelled
            else -> YandexPayResult.Failure.Internal("invalid result code")
        }
}
