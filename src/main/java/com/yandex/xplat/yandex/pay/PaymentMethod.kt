/*
 * Describes one payment method a merchant accepts and serialises it into a MapJSONItem with
 * snake_case keys. The enum lists become JSON arrays of strings through the shared converter
 * functions.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.StringJSONItem

open class PaymentMethod(
        val allowedAuthMethods: List<AuthMethods>,
        val type: PaymentMethodTypes,
        val gateway: String,
        val allowedCardNetworks: List<CardNetworks>,
        val gatewayMerchantId: String
) {
    /**
     * List order is kept in the arrays, and an empty list yields an empty array, not a missing
     * key.
     */
    open fun toMapJSONItem(): MapJSONItem {
        return MapJSONItem()
                .put("allowed_auth_methods", ArrayJSONItem(allowedAuthMethods.map<AuthMethods, JSONItem> { StringJSONItem(authMethodToString(it)) }.toMutableList()))
                .putString("type", paymentMethodTypeToString(type))
                .putString("gateway", gateway)
                .put("allowed_card_networks", ArrayJSONItem(allowedCardNetworks.map<CardNetworks, JSONItem> { StringJSONItem(cardNetworkToString(it)) }.toMutableList()))
                .putString("gateway_merchant_id", gatewayMerchantId)
    }
}
