/*
 * Describes a JSON-encoded POST to api/mobile/v1/sync_user_card whose only parameter is the card
 * id, by overriding the four methods of BaseNetworkRequest.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

internal class SyncUserCardRequest(val cardId: String): BaseNetworkRequest() {
    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun targetPath(): String {
        return "api/mobile/v1/sync_user_card"
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * The body holds a single card_id key, set to cardId as given with no check for an empty
     * string.
     */
    override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("card_id", cardId)
    }
}
