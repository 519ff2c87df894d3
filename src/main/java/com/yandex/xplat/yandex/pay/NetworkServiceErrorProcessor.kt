package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

/**
 * Turns backend-specific error payloads into NetworkServiceError values.
 */
interface NetworkServiceErrorProcessor {
    // Extracts an error from the error body, or returns null if there is none.
    fun extractError(errorBody: JSONItem): NetworkServiceError?

    fun validateResponse(body: JSONItem): NetworkServiceError?

    fun wrapError(error: NetworkServiceError): NetworkServiceError
}
