/*
 * Parses the status and code shared by responses, turning an error status into an APIError whose
 * description comes from data.message, and returning failures as results rather than throwing
 * them.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONParsingError
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue

open class BaseNetworkResponse(
        val status: String,
        val code: Int
) {

    companion object {
        @JvmStatic
        fun fromJSON(json: JSONItem): Result<BaseNetworkResponse> {
            // A RuntimeException raised while reading any field becomes a deserialization error
            // wrapping the original JSON.
            try {
                val responseObj = json.tryCastAsMapJSONItem()

                val statusItem = responseObj.tryGetString("status")
                val codeItem = responseObj.tryGetInt32("code")

                // On error the data object must be present, but a missing message only leaves the
                // description null.
                return if (APIError.isError(statusItem, codeItem)) {
                    val dataObject = responseObj.tryGet("data").tryCastAsMapJSONItem()
                    resultError(APIError(statusItem, codeItem,
                            dataObject.getString("message")?.let { errorCodeFromString(it) }))
                } else {
                    resultValue(BaseNetworkResponse(status = statusItem, code = codeItem))
                }
            } catch (e: RuntimeException) {
                return resultError(JSONParsingError.deserializationFailed(json, e as YSError))
            }
        }
    }
}
