/*
 * Serializes a payment sheet to JSON for both the checkout and the validation requests; a single
 * toJSON serves both, and the two outputs differ only in whether the merchant url is included.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem

/**
 * What the user is asked to pay for, in which currency and country, and with which methods.
 */
open class PaymentSheet(
    val order: Order,
    val currencyCode: CurrencyCodes,
    val countryCode: CountryCodes,
    val paymentMethods: MutableList<PaymentMethod>
) {
    /**
     * The merchant's url is sent only for validation, where it is checked against the merchant
     * origin.
     */
    open fun toJSON(merchantDetails: com.yandex.pay.core.data.Merchant, forValidateRequest: Boolean): JSONItem {
        // The merchant object holds the value of the wrapped id and the name.
        val merchant = MapJSONItem()
            .putString("id", merchantDetails.id.value)
            .putString("name", merchantDetails.name)
        // Only with forValidateRequest true does the merchant gain "url"; PayCheckoutRequest
        // passes false.
        if (forValidateRequest) {
            merchant.putString("url", merchantDetails.url)
        }
        // The result looks like {"currency_code", "country_code", "merchant", "order",
        // "payment_methods": [...]}; the codes go through currencyCodeToString and
        // countryCodeToString, and the methods keep their list order.
        return MapJSONItem()
            .putString("currency_code", currencyCodeToString(currencyCode))
            .putString("country_code", countryCodeToString(countryCode))
            .put("merchant", merchant)
            .put("order", order.toMapJSONItem())
            .put("payment_methods", ArrayJSONItem(paymentMethods.map { it.toMapJSONItem() }.toMutableList()))
    }
}
