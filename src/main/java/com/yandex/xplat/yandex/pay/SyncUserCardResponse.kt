/*
 * Decodes the reply to a card sync. The shared status and code are parsed first, and the card is
 * read only if that step succeeds.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

internal class SyncUserCardResponse(status: String, code: Int, val card: UserCard): BaseNetworkResponse(status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<SyncUserCardResponse> {
            return BaseNetworkResponse.fromJSON(json).flatMap { baseResponse ->
                decodeJSONItem(json) {
                    // The root and its data entry must both be maps. The card is decoded from
                    // data, and tryGetValue unwraps that Result, so a bad card fails this decode
                    // too.
                    val data = it.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    val card = UserCard.fromJSONItem(data).tryGetValue()
                    SyncUserCardResponse(baseResponse.status, baseResponse.code, card)
                }
            }
        }
    }
}
