/*
 * Describes a POST call to the button-cashback endpoint, with JSON encoding and parameters holding
 * one merchant object built from the merchant's id, name and url.
 */
package com.yandex.xplat.yandex

import com.yandex.pay.core.data.Merchant
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

class ButtonCashbackRequest(private val merchant: Merchant): BaseNetworkRequest() {

    override fun targetPath(): String {
        return "api/public/v1/button-cashback"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem()
            .put("merchant", toJson(merchant))
    }

    /**
     * The id is a wrapped type, so its inner value is sent as the plain string under id.
     */
    private fun toJson(merchant: Merchant): JSONItem {
        return MapJSONItem()
            .putString("id", merchant.id.value)
            .putString("name", merchant.name)
            .putString("url", merchant.url)
    }
}
