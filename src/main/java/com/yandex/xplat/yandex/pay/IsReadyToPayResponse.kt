/*
 * Decodes a JSON reply into a pay-readiness flag along with the base status and code that every
 * network response carries.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class IsReadyToPayResponse(status: String, code: Int, val isReadyToPay: Boolean): BaseNetworkResponse(status, code) {

    companion object {

        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<IsReadyToPayResponse> {
            // The base status and code are decoded first, and the payload is read inside the
            // flatMap, so the flag is read only once that base decode has produced a value.
            return BaseNetworkResponse.fromJSON(json).flatMap { base ->
                decodeJSONItem(json) {
                    // Expects a shape like {"data": {"is_ready_to_pay": true}} next to the base
                    // fields.
                    val isReadyToPay = it.tryCastAsMapJSONItem()
                        .tryGet("data")
                        .tryCastAsMapJSONItem()
                        .tryGetBoolean("is_ready_to_pay")
                    return@decodeJSONItem IsReadyToPayResponse(base.status, base.code, isReadyToPay)
                }
            }
        }
    }
}
