/*
 * Builds network-layer errors. Every companion factory sets kind to network and trigger to
 * internal_sdk, and differs only in the message it formats. Only badStatusCode keeps a status
 * code; the other factories pass null. errorWithTrigger returns a new instance that keeps kind,
 * code and message but uses a different trigger.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.jsonItemGetDebugDescription

open class NetworkServiceError(kind: ExternalErrorKind, trigger: ExternalErrorTrigger, statusCode: Int?, message: String): ExternalConvertibleError(kind, trigger, statusCode ,null, message) {
    companion object {
        @JvmStatic
        fun badStatusCode(statusCode: Int, message: String?): NetworkServiceError {
            // Both values are put into the message as they are, so badStatusCode(404, null) gives
            // "Bad status code: 404: null".
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, statusCode,"Bad status code: $statusCode: $message")
        }

        @JvmStatic
        fun noResponseBody(): NetworkServiceError {
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null, "No payload in network response")
        }

        @JvmStatic
        fun transportFailure(error: YSError): NetworkServiceError {
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null, "Transport failure: ${error.message}")
        }

        @JvmStatic
        fun unableToDeserialize(error: YSError): NetworkServiceError {
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null, "Unable to deserialize JSON object: ${error.message}")
        }

        @JvmStatic
        fun unableToParse(item: JSONItem, error: YSError): NetworkServiceError {
            // The failing item is rendered with jsonItemGetDebugDescription so the message shows
            // what could not be parsed, followed by the cause's message.
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.internal_sdk, null, "Unable to parse JSON object: ${jsonItemGetDebugDescription(item)}, error: ${error.message}")
        }
    }

    /**
     * Builds a new error rather than changing this one, so the original keeps its trigger.
     */
    open fun errorWithTrigger(trigger: ExternalErrorTrigger): NetworkServiceError {
        return NetworkServiceError(this.kind, trigger, this.code, this.message)
    }
}
