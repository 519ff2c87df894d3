/*
 * Declares a callback-based executor: a YPayRequest goes in, and the result comes back through a
 * success or failure callback.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.network.requests.YPayRequest

internal interface Network {
    fun executeRequest(
        request: YPayRequest,
        onSuccess: (response: NetworkResponse) -> Unit,
        onFailure: (Throwable) -> Unit,
    )
}
