/*
 * Decodes the common response fields: a required status plus optional status_code and status_desc,
 * returned as a Result from decodeJSONItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class DiehardResponse(
        val status: String,
        val statusCode: String?,
        val statusDescription: String?
) {
    companion object {
        @JvmStatic
        fun baseFromJsonItem(item: JSONItem): Result<DiehardResponse> {
            return decodeJSONItem(item) {
                val map = it.tryCastAsMapJSONItem()
                // status is non-null, so it is read with tryGetString; the code and description
                // use getString and may be null.
                val status = map.tryGetString("status")
                val statusCode = map.getString("status_code")
                val statusDescription = map.getString("status_desc")

                DiehardResponse(status, statusCode, statusDescription)
            }
        }
    }
}
