/*
 * Decodes a checkout response's JSON into a typed object holding the payment token and payment
 * method details, on top of the status and code that BaseNetworkResponse parses. fromJSONItem
 * parses those base fields first and only on success flatMaps into decodeJSONItem, which walks the
 * nested data and payment_method_info maps.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class PayCheckoutResponse(status: String,
                     code: Int,
                     val paymentToken: String,
                     val paymentMethodType: PaymentMethodTypes,
                     val paymentMethodCardLastDigits: String?,
                     val paymentCardNetwork: CardNetworks?) : BaseNetworkResponse(status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<PayCheckoutResponse> {
            return BaseNetworkResponse.fromJSON(json).flatMap { base ->
                decodeJSONItem(json) {
                    val rootMap = it.tryCastAsMapJSONItem()
                    val data = rootMap.tryGet("data").tryCastAsMapJSONItem()
                    val paymentToken = data.tryGetString("payment_token")
                    val paymentMethodInfo = data.tryGet("payment_method_info").tryCastAsMapJSONItem()
                    // The type is required; any value other than CARD (in any letter case) makes
                    // the lookup return null, and !! then throws NullPointerException inside the
                    // decode block.
                    val paymentMethodType = paymentMethodTypeFromString(paymentMethodInfo.tryGetString("type"))!!
                    // Card fields are optional: getString yields null when they are absent, while
                    // the tryGet calls above are used for required fields.
                    val cardLastDigits = paymentMethodInfo.getString("card_last4")
                    // If card_network is absent, cardNetworkFromString is never called and
                    // paymentCardNetwork stays null.
                    val cardNetwork = paymentMethodInfo.getString("card_network")?.let { cardNetworkFromString(it) }
                    PayCheckoutResponse(
                            base.status,
                            base.code,
                            paymentToken,
                            paymentMethodType,
                            cardLastDigits,
                            cardNetwork)
                }
            }
        }
    }
}
