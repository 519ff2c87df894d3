/*
 * Represents one of the user's payment cards and builds it from a JSON map. fromJSONItem reads
 * each field with the try-getters inside decodeJSONItem, which wraps the built card in a Result.
 * The two private helpers parse the card network and the card art. Card art falls back to an empty
 * value when absent.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Collections
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class UserCard(
    val id: String,
    val allowedAuthMethods: List<AuthMethods>,
    val issuerBank: String,
    val uid: Int,
    val cardNetwork: CardNetworks,
    val last4Digits: String,
    val cardArt: CardArt,
    val bin: String
) {
    companion object {
        @JvmStatic
        private fun parseCardArt(
            json: MapJSONItem
        ): CardArt {
            val cardArtKey = "card_art"
            val picturesKey = "pictures"
            // Card art is optional. If card_art or its pictures entry is missing, undefined or not
            // a map, an empty CardArt is returned instead of failing the decode.
            return undefinedToNull(
                json.get(
                    cardArtKey
                )?.tryCastAsMapJSONItem()
                    ?.get(picturesKey)
            )?.tryCastAsMapJSONItem()?.let {
                CardArt.fromJSONItem(it)
            } ?: CardArt(mutableMapOf())
        }

        @JvmStatic
        private fun parseCardNetwork(json: MapJSONItem): CardNetworks {
            val cardNetworkKey = "card_network"
            val cardNetworkStr = json.tryGetString(
                cardNetworkKey
            )
            val cardNetwork = cardNetworkFromString(cardNetworkStr)
            // An unrecognized card_network string gives null here, and the non-null assertion then
            // throws inside the decode.
            return cardNetwork!!
        }

        @JvmStatic
        fun fromJSONItem(
            json: JSONItem
        ): Result<UserCard> {
            return decodeJSONItem(json) {
                val rawJson = it.tryCastAsMapJSONItem()
                val id = rawJson.tryGetString("id")
                val uid = rawJson.tryGetInt32("uid")
                val last4Digits = rawJson.tryGetString("last4")
                val cardNetwork = parseCardNetwork(rawJson)
                val cardArt = parseCardArt(rawJson)
                val bank = rawJson.tryGetString("issuer_bank")
                // The array and each of its elements must be strings. Entries that
                // authMethodFromString maps to null are dropped, so ["A", "unknown"] yields a
                // one-item list instead of an error.
                val allowedAuthMethods = Collections.mapNotNull(rawJson.tryGet("allowed_auth_methods").tryCastAsArrayJSONItem().asArray()) {
                    authMethodFromString(
                        it.castAsStringJSONItem()!!.value
                    )
                }
                val bin = rawJson.tryGetString("bin")
                UserCard(
                    id = id,
                    allowedAuthMethods = allowedAuthMethods,
                    issuerBank = bank,
                    uid = uid,
                    cardNetwork = cardNetwork,
                    last4Digits = last4Digits,
                    cardArt = cardArt,
                    bin = bin
                )
            }
        }
    }
}
