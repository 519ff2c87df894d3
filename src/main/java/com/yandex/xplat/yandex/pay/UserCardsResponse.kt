/*
 * Decodes the user-cards reply in two stages. Status and code come from
 * BaseNetworkResponse.fromJSON, then data.cards is turned into UserCard objects.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class UserCardsResponse constructor(
    status: String,
    code: Int,
    val cards: List<UserCard>
)
    : BaseNetworkResponse(
    status,
    code
) {
    companion object {
        @JvmStatic
        private fun parseCards(json: List<JSONItem>): List<UserCard> {
            // Cards that fail to decode are skipped rather than failing the response, so three
            // entries with one bad one yield two cards.
            return Collections.mapNotNull(json) {
                UserCard.fromJSONItem(it).asNullable()
            }
        }

        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<UserCardsResponse> {
            // Through flatMap, a failed status/code parse returns that failure and the cards are
            // never read.
            return BaseNetworkResponse.fromJSON(json).flatMap { base ->
                decodeJSONItem(json) {
                    val data = it.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    val cards = parseCards(data.tryGetArray("cards"))
                    UserCardsResponse(status = base.status, code = base.code, cards = cards)
                }
            }
        }

    }
}
