/*
 * Parses a mobile backend error body into status, numeric code, request id and an optional
 * message. decodeJSONItem wraps the outcome in a Result, which the error processor checks before
 * use.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class MobileBackendErrorResponse(
    val status: String,
    val code: Int,
    val reqID: String,
    val message: String?
) {
    companion object {
        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<MobileBackendErrorResponse> {
            return decodeJSONItem(item, fun(json: JSONItem): MobileBackendErrorResponse {
                // Fails when the item is not a JSON map, so non-object bodies end as an error
                // Result.
                val mapItem = json.tryCastAsMapJSONItem()

                // Status, code and req_id go through tryGet and are required, while message uses
                // getString and may be null.
                return MobileBackendErrorResponse(
                    mapItem.tryGetString("status"),
                    mapItem.tryGetInt32("code"),
                    mapItem.tryGetString("req_id"),
                    mapItem.getString("message")
                )
            })
        }
    }
}
