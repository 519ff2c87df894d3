/*
 * Writes and reads OrderDetails as a Parcelable under one key, for both the launching intent and
 * saved state bundles.
 */
package com.yandex.pay.core.utils

import android.content.Intent
import android.os.Bundle
import com.yandex.pay.core.data.OrderDetails

/**
 * Carries the order details through the launching intent and the saved instance state.
 */
internal object StateRestoration {
    private const val KEY_ORDER_DETAILS = "yandexpay_order_details"

    fun saveOrderDetails(intent: Intent, orderDetails: OrderDetails) {
        intent.putExtra(KEY_ORDER_DETAILS, orderDetails)
    }

    fun saveOrderDetails(bundle: Bundle, orderDetails: OrderDetails) {
        bundle.putParcelable(KEY_ORDER_DETAILS, orderDetails)
    }

    /**
     * Both loads return null when the key is absent. For example, a fresh launch has no saved
     * bundle.
     */
    @Suppress("DEPRECATION")
    fun loadOrderDetails(intent: Intent): OrderDetails? = intent.getParcelableExtra(KEY_ORDER_DETAILS)

    @Suppress("DEPRECATION")
    fun loadOrderDetails(bundle: Bundle): OrderDetails? = bundle.getParcelable(KEY_ORDER_DETAILS)
}
