/*
 * Parses a button cashback reply in two steps: the shared status and code check first, then the
 * category string at data.category.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class ButtonCashbackResponse(
        status: String,
        code: Int,
        val cashback: String
): BaseNetworkResponse(status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<ButtonCashbackResponse> {
            // Status and code are taken from the base result, while the category is read again
            // from the same raw JSON and must be a string.
            return BaseNetworkResponse.fromJSON(json).flatMap { baseResponse ->
                decodeJSONItem(json) { item ->
                    ButtonCashbackResponse(
                            status = baseResponse.status,
                            code = baseResponse.code,
                            cashback = item.tryCastAsMapJSONItem().tryGet("data")
                                    .tryCastAsMapJSONItem().tryGet("category")
                                    .tryCastAsStringJSONItem().value
                    )
                }
            }
        }
    }
}
