/*
 * Reads a JSON item into a NewCardBindingResponse whose id sits inside a nested "binding" map, and
 * wraps the parse in decodeJSONItem to return a Result.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem
import com.yandex.xplat.common.undefinedToNull

open class NewCardBindingResponse(val bindingId: String) {
    companion object {
        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<NewCardBindingResponse> {
            return decodeJSONItem(item) { json ->
                val map = json.tryCastAsMapJSONItem()
                val binding = map.tryGetMap("binding")
                // The outer response map is passed as the item to blame, so a missing id is
                // reported against the whole response.
                val id = tryGetString(map, binding, "id")
                NewCardBindingResponse(id)
            }
        }

        // Reads a required string value, reporting the failure against the given item.
        @JvmStatic
        private fun tryGetString(item: JSONItem, map: Map<String, JSONItem>, key: String): String {
            // A missing key throws mapTryGetFailed naming the expected STRING kind. A present
            // value that is not a string fails in the cast on the next line instead.
            val value = map[key].undefinedToNull()
                    ?: throw JSONParsingError.mapTryGetFailed(item, key, JSONItemKind.STRING)
            return value.tryCastAsStringJSONItem().value
        }
    }
}
