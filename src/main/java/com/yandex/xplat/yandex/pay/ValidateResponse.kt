/*
 * Turns a JSON item into a ValidateResponse by running the base network response parser and
 * copying its status and code.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result

open class ValidateResponse(
    status: String,
    code: Int
) : BaseNetworkResponse(status, code) {

    companion object {

        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<ValidateResponse> {
            // Only status and code are carried over, so the new object holds nothing beyond the
            // base response.
            return BaseNetworkResponse.fromJSON(json).map { baseResponse ->
                return@map ValidateResponse(status = baseResponse.status, code = baseResponse.code)
            }
        }
    }

}
