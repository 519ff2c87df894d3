/*
 * Adapts mobile backend error handling for the network service. validateResponse accepts every
 * success body. extractError turns a decodable error body into a MobileBackendApiError. wrapError
 * tags any other error with the mobile_backend trigger.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

open class MobileBackendErrorProcessor : NetworkServiceErrorProcessor {

    override fun validateResponse(body: JSONItem): NetworkServiceError? {
        return null
    }

    override fun extractError(errorBody: JSONItem): NetworkServiceError? {
        val responseResult = MobileBackendErrorResponse.fromJsonItem(errorBody)

        // A body that cannot be decoded gives null, so no backend-specific error is reported for
        // it.
        if (responseResult.isError()) {
            return null
        }

        return MobileBackendApiError(responseResult.getValue())
    }

    override fun wrapError(error: NetworkServiceError): NetworkServiceError {
        // Errors built from backend bodies are returned unchanged rather than re-tagged.
        if (error is MobileBackendApiError) {
            return error
        }

        return error.errorWithTrigger(ExternalErrorTrigger.mobile_backend)
    }
}
