/*
 * Describes the GET request for the user's cards at api/mobile/v1/user_cards, using URL encoding.
 * Its reply is read by UserCardsResponse.fromJSONItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

open class UserCardsRequest: BaseNetworkRequest() {
    override fun targetPath(): String {
        return "api/mobile/v1/user_cards"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }
}
