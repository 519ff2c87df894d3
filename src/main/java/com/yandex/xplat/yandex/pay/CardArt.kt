/*
 * Builds CardArt by keeping, for each key of a JSON map, the uri string of that key's object.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.set

open class CardArt(val pictures: Map<String, String>) {

    companion object {
        @JvmStatic
        fun fromJSONItem(json: MapJSONItem): CardArt {
            val picturesMap: MutableMap<String, String> = mutableMapOf()

            // A value that is not a map or lacks a uri throws, which fails the whole parse.
            json.asMap().__forEach { item, key ->
                picturesMap[key] = item.castAsMapJSONItem()!!.getString("uri")!!
            }

            return CardArt(picturesMap)
        }
    }
}
