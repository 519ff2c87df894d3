/*
 * Builds the parcelable order that the payment flow carries. Builder collects the parts through
 * chained setters. build checks that the three required parts were set and creates the object.
 * paymentSheet regroups the order data without the merchant.
 */
package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Everything the payment flow needs about one purchase. Built with [builder]; merchant, order and
 * payment methods are required, currency and country have defaults.
 */
@Parcelize
public class OrderDetails private constructor(
    internal val merchant: Merchant,
    internal val order: Order,
    internal val currencyCode: CurrencyCode,
    internal val countryCode: CountryCode,
    internal val paymentMethods: List<PaymentMethod>,
) : Parcelable {

    /**
     * A new sheet is built on every read, so two reads return distinct objects.
     */
    internal val paymentSheet: PaymentSheet
        get() = PaymentSheet(order, currencyCode, countryCode, paymentMethods)

    /**
     * Each setter returns the builder itself, so calls chain. A second call to the same setter
     * overwrites the earlier value.
     */
    public class Builder internal constructor() {
        private var merchant: Merchant? = null
        private var order: Order? = null
        // Starts at the companion defaults, so a builder that never calls setCurrencyCode produces
        // an order in RUB.
        private var currencyCode: CurrencyCode = defaultCurrencyCode
        private var countryCode: CountryCode = defaultCountryCode
        private var paymentMethods: List<PaymentMethod>? = null

        public fun setMerchant(value: Merchant): Builder = apply { merchant = value }
        public fun setOrder(value: Order): Builder = apply { order = value }
        public fun setCurrencyCode(value: CurrencyCode): Builder = apply { currencyCode = value }
        public fun setCountryCode(value: CountryCode): Builder = apply { countryCode = value }
        // The list is kept as passed. An empty list passes the null check in build.
        public fun setPaymentMethods(value: List<PaymentMethod>): Builder = apply { paymentMethods = value }

        /**
         * Throws IllegalArgumentException when a required part is missing.
         */
        public fun build(): OrderDetails = OrderDetails(
            merchant = requireNotNull(merchant) { "Merchant must be provided" },
            order = requireNotNull(order) { "Order must be provided" },
            currencyCode = currencyCode,
            countryCode = countryCode,
            paymentMethods = requireNotNull(paymentMethods) { "Payment methods must be provided" },
        )
    }

    public companion object {
        public val defaultCurrencyCode: CurrencyCode = CurrencyCode.RUB
        public val defaultCountryCode: CountryCode = CountryCode.RU

        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
