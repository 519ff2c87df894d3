/*
 * Maps a binding-payment check response to a Result holding the next polling step.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

interface CheckBindingPaymentPolling {
    fun checkResponse(response: CheckBindingPaymentResponse): Result<PollingStep>
}
