/*
 * Assembles the Intent that opens the main payment activity. create wraps the routed activity
 * Intent, either setOrderDetails overload stores the order details, and build adds launch flags
 * and saves those details into the Intent. Order details must be set before build is called.
 */
package com.yandex.pay.core

import android.content.Context
import android.content.Intent
import com.yandex.pay.core.data.CountryCode
import com.yandex.pay.core.data.CurrencyCode
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.Order
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.PaymentMethod
import com.yandex.pay.core.navigation.ActivityRoutes
import com.yandex.pay.core.utils.StateRestoration

@Suppress("TooManyFunctions")
public class IntentBuilder private constructor(private val intent: Intent) {
    private var orderDetails: OrderDetails? = null

    public fun build(): Intent {
        // Throws IllegalArgumentException if neither setOrderDetails overload ran first.
        val orderDetails = orderDetails
            ?: throw IllegalArgumentException("Order details must be provided to build Intent")

        // Keeps any existing flags and ORs in flags that reuse an already running instance and
        // clear activities above it, instead of stacking a new copy.
        intent.flags = intent.flags or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                Intent.FLAG_ACTIVITY_CLEAR_TOP

        StateRestoration.saveOrderDetails(intent, orderDetails)
        return intent
    }

    public fun setOrderDetails(value: OrderDetails): IntentBuilder {
        orderDetails = value
        return this
    }

    /**
     * Builds OrderDetails through its builder, defaulting currency and country to the OrderDetails
     * defaults.
     */
    @Suppress("LongParameterList")
    public fun setOrderDetails(
        merchant: Merchant,
        order: Order,
        paymentMethods: List<PaymentMethod>,
        currencyCode: CurrencyCode = OrderDetails.defaultCurrencyCode,
        countryCode: CountryCode = OrderDetails.defaultCountryCode
    ): IntentBuilder = setOrderDetails(
        OrderDetails.builder()
            .setMerchant(merchant)
            .setOrder(order)
            .setCurrencyCode(currencyCode)
            .setCountryCode(countryCode)
            .setPaymentMethods(paymentMethods)
            .build()
    )

    internal companion object {
        internal fun create(context: Context): IntentBuilder =
            IntentBuilder(intent = ActivityRoutes.mainActivityIntent(context))
    }
}
