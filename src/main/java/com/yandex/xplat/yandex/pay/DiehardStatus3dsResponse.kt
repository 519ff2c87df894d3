/*
 * Extends the common response with an optional status_3ds field, decoding the shared fields
 * through DiehardResponse.baseFromJsonItem so both parse them alike.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class DiehardStatus3dsResponse(
        status: String,
        statusCode: String?,
        statusDescription: String?,
        val status3ds: String?
) : DiehardResponse(status, statusCode, statusDescription) {
    companion object {
        @JvmStatic
        fun status3dsFromJsonItem(item: JSONItem): Result<DiehardStatus3dsResponse> {
            return decodeJSONItem(item) {
                // tryGetValue unwraps the base Result inside the decode block, then the same item
                // is read again for status_3ds.
                val diehardResponse = DiehardResponse.baseFromJsonItem(it).tryGetValue()
                val status3ds = it.tryCastAsMapJSONItem().getString("status_3ds")

                DiehardStatus3dsResponse(diehardResponse.status, diehardResponse.statusCode, diehardResponse.statusDescription, status3ds)
            }
        }
    }
}
