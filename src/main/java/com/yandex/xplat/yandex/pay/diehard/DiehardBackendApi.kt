/*
 * Client for the Diehard card backend. Both calls go through one NetworkService with a
 * Diehard-specific error processor, so status checks and error tagging are the same for every
 * call.
 */
package com.yandex.xplat.yandex.pay.diehard

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.DiehardResponse
import com.yandex.xplat.yandex.pay.ExternalErrorKind
import com.yandex.xplat.yandex.pay.ExternalErrorTrigger
import com.yandex.xplat.yandex.pay.NetworkService
import com.yandex.xplat.yandex.pay.NetworkServiceError
import com.yandex.xplat.yandex.pay.NetworkServiceErrorProcessor
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse

/**
 * The card processing backend. An answer whose status is neither "success" nor
 * "wait_for_notification" rejects with its status and description.
 */
open class DiehardBackendApi(network: Network, serializer: JSONSerializer) {
    /**
     * Each API object gets its own service, created with the private processor.
     */
    private val networkService = NetworkService(network, serializer, DiehardErrorProcessor())

    /**
     * Decoding is left to NewCardBindingResponse.fromJsonItem; NetworkService rejects before
     * parsing when the answer's status is not accepted.
     */
    internal fun newCardBinding(request: NewCardBindingRequest): XPromise<NewCardBindingResponse> {
        return networkService.performRequest(request) { item -> NewCardBindingResponse.fromJsonItem(item) }
    }

    /**
     * Used for polling: "wait_for_notification" passes validation, so the polling handler receives
     * waiting answers as values, not as errors.
     */
    internal fun checkBindingPayment(request: CheckPaymentRequest): XPromise<CheckBindingPaymentResponse> {
        return networkService.performRequest(request) { item -> CheckBindingPaymentResponse.fromJsonItem(item) }
    }

    private class DiehardErrorProcessor : NetworkServiceErrorProcessor {
        /**
         * Error bodies of non-2xx answers are judged exactly like successful ones; when the body
         * holds an accepted status, or does not decode at all, this returns null and
         * NetworkService falls back to badStatusCode.
         */
        override fun extractError(errorBody: JSONItem): NetworkServiceError? = validateResponse(errorBody)

        override fun validateResponse(body: JSONItem): NetworkServiceError? {
            // A body that does not decode as a DiehardResponse passes validation here and is left
            // to the parser.
            val response = DiehardResponse.baseFromJsonItem(body).asNullable() ?: return null
            if (response.status == "success" || response.status == "wait_for_notification") {
                return null
            }
            // The message uses the description, else the status code, else "no description":
            // status "fail" with code "card_expired" and no description gives "Diehard error:
            // fail: card_expired". The HTTP code is left null.
            return NetworkServiceError(ExternalErrorKind.network, ExternalErrorTrigger.diehard, null,
                "Diehard error: ${response.status}: ${response.statusDescription ?: response.statusCode ?: "no description"}")
        }

        /**
         * Any error tagged internal_sdk, whichever step raised it, is retagged as diehard; an
         * error already tagged with another trigger is returned unchanged.
         */
        override fun wrapError(error: NetworkServiceError): NetworkServiceError =
            if (error.trigger == ExternalErrorTrigger.internal_sdk) error.errorWithTrigger(ExternalErrorTrigger.diehard) else error
    }
}
