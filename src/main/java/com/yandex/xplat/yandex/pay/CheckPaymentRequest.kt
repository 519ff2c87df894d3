/*
 * Builds a POST to api/check_payment whose JSON body is {"params": {"purchase_token": token}},
 * through the DiehardRequest wrapper.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

internal class CheckPaymentRequest(private val purchaseToken: String) : DiehardRequest() {
    override fun targetPath(): String {
        return "api/check_payment"
    }

    override fun innerParams(): MapJSONItem {
        return super.innerParams().putString("purchase_token", purchaseToken)
    }
}
