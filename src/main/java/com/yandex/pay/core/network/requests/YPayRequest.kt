/*
 * Describes an API request: its id, HTTP method, path and encoding strategy. Params and extra
 * headers default to empty maps unless overridden.
 */
package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.RestMethod

public interface YPayRequest {
    val requestId: String
    public val method: RestMethod
    public val requestPath: String
    public val requestEncoding: RequestEncoding
    public fun params(): Map<String, Any> = emptyMap()

    public fun additionalHeaders(): Map<String, String> = emptyMap()
}
