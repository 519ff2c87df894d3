/*
 * Builds the POST request that asks the mobile backend whether the user can pay a merchant with
 * any of the listed methods, using the Merchant imported from the core data package.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.pay.core.data.Merchant
import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

/**
 * Asks whether the user can pay the merchant with one of the given methods.
 */
open class IsReadyToPayRequest(
    private val merchantDetails: Merchant,
    private val paymentMethods: List<PaymentMethod>,
) : BaseNetworkRequest() {
    /**
     * A relative path, written in the same style as the other mobile backend requests here.
     */
    override fun targetPath(): String {
        return "api/mobile/v1/is_ready_to_pay"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    /**
     * JSON encoding, so the map from params() is sent as a JSON body.
     */
    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * The body looks like {"merchant_origin": url, "merchant": {"id", "name"}, "payment_methods":
     * [...]}; the merchant id is the value of the imported Merchant's wrapped id, and each method
     * is serialized by its own toMapJSONItem, in list order.
     */
    override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("merchant_origin", merchantDetails.url)
            .put("merchant", MapJSONItem().putString("id", merchantDetails.id.value).putString("name", merchantDetails.name))
            .put("payment_methods", ArrayJSONItem(paymentMethods.map { it.toMapJSONItem() }.toMutableList()))
    }
}
