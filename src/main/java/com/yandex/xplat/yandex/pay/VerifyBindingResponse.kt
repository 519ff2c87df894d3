/*
 * Reads the purchase token out of a verify-binding JSON reply into a VerifyBindingResponse.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class VerifyBindingResponse(val purchaseToken: String) {

    companion object {

        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<VerifyBindingResponse> {
            // The item must be a map with a string purchase_token; both try-calls run inside
            // decodeJSONItem, which produces the returned Result.
            return decodeJSONItem(item) { json ->
                VerifyBindingResponse(purchaseToken = json.tryCastAsMapJSONItem().tryGetString("purchase_token"))
            }
        }
    }
}
