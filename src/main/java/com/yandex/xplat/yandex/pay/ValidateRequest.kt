/*
 * Builds the POST request to api/mobile/v1/validate, sent with JSON encoding. The body holds the
 * merchant's URL as merchant_origin and the payment sheet serialized for validation.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.pay.core.data.Merchant
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

open class ValidateRequest(
    private val merchantDetails: Merchant,
    private val paymentSheet: PaymentSheet,
) : BaseNetworkRequest() {
    override fun targetPath(): String {
        return "api/mobile/v1/validate"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * The sheet is serialized with the same merchant and forValidateRequest set to true.
     */
    override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("merchant_origin", merchantDetails.url)
            .put(
                "sheet",
                paymentSheet.toJSON(
                    merchantDetails = merchantDetails,
                    forValidateRequest = true,
                ),
            )
    }
}
