/*
 * Decodes a binding-payment status answer: the shared status fields come from DiehardResponse, and
 * the redirect and card id come from the same JSON map.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

/**
 * A binding payment's state: while it waits, redirectUrl may name a 3-D Secure page; once done, cardId
 * names the bound card.
 */
open class CheckBindingPaymentResponse(
    status: String,
    statusCode: String?,
    statusDescription: String?,
    val redirectUrl: String?,
    val cardId: String?
) : DiehardResponse(status, statusCode, statusDescription) {
    companion object {
        @JvmStatic
        fun fromJsonItem(item: JSONItem): Result<CheckBindingPaymentResponse> {
            return decodeJSONItem(item) {
                // The base decode runs first, so status, statusCode and statusDescription are read
                // exactly as for the other Diehard responses.
                val base = DiehardResponse.baseFromJsonItem(it).tryGetValue()
                val map = it.tryCastAsMapJSONItem()
                // Both redirectUrl and cardId are nullable, so an answer that carries neither
                // still decodes.
                CheckBindingPaymentResponse(base.status, base.statusCode, base.statusDescription,
                    map.getString("redirect_url"), map.getString("card_id"))
            }
        }
    }
}
