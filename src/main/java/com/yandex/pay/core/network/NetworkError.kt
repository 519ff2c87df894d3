/*
 * Defines the errors the network layer reports. Each message includes the request id so a failure
 * can be traced to its request. The class is sealed, so callers can match the three cases
 * exhaustively.
 */
package com.yandex.pay.core.network

sealed class NetworkError private constructor(message: String) : Throwable(message) {

    class ServerError(requestId: String, message: String?) : NetworkError(
        message = "Error communicating with the server " +
                "for requestId: $requestId. Error message: $message"
    )

    class NoData(requestId: String) : NetworkError(
        message = "Empty response body for requestId: $requestId"
    )

    class BadCode(requestId: String, code: Int) : NetworkError(
        message = "Server responded with code $code for requestId: $requestId"
    )
}
