package com.yandex.pay.core.data

/**
 * Class with description of payment sheet parameters.
 *
 * @property order - [Order] with basket data.
 * @property currencyCode - currency code in which [order] is displayed.
 * @property countryCode - country code for [order] and [paymentMethods] locale.
 * @property paymentMethods - [List] of [PaymentMethod] described available payment methods.
 */
public class PaymentSheet public constructor(
    private val order: Order,
    private val currencyCode: CurrencyCode,
    private val countryCode: CountryCode,
    private val paymentMethods: List<PaymentMethod>
) {

    /**
     * Recomputed on every access, nothing is cached; payment methods keep their order, and an
     * empty list is passed on unchanged.
     */
    internal val xplat: XPlat_PaymentSheet
        get() = XPlat_PaymentSheet(
            order = this.order.xplat,
            currencyCode = this.currencyCode.xplat,
            countryCode = this.countryCode.xplat,
            paymentMethods = this.paymentMethods.map { it.xplat }.toMutableList()
        )
}
