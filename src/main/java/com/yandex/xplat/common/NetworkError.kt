/*
 * Sealed network failures built on YSError: a transport failure with its message, a bad status
 * code kept in code, and one shared no-payload object.
 */
package com.yandex.xplat.common

sealed class NetworkError(
        message: String,
        platformError: Throwable? = null
) : YSError(message, platformError) {
    class NetworkErrorTransportFailure(message: String) : NetworkError(message)

    class NetworkErrorBadCode(val code: Int) : NetworkError("Server responded with code $code")

    object NetworkErrorNoData : NetworkError("No payload in network response")
}
