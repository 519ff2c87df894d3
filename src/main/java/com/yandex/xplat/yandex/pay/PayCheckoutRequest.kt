/*
 * Builds the checkout POST that pays for a PaymentSheet with a chosen card id on behalf of a
 * merchant.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.pay.core.data.Merchant
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

/**
 * Pays for the sheet with the user's card; the answer carries the payment token for the merchant.
 */
open class PayCheckoutRequest(
    private val merchantDetails: Merchant,
    private val cardId: String,
    private val paymentSheet: PaymentSheet,
) : BaseNetworkRequest() {
    override fun targetPath(): String {
        return "api/mobile/v1/checkout"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * The sheet is serialized with forValidateRequest = false, so the merchant url appears only in
     * merchant_origin here, not inside the sheet's merchant object.
     */
    override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("card_id", cardId)
            .putString("merchant_origin", merchantDetails.url)
            .put("sheet", paymentSheet.toJSON(merchantDetails = merchantDetails, forValidateRequest = false))
    }
}
