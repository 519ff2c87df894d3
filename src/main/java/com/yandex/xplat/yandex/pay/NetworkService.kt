/*
 * Sends a request through Network and turns the raw answer into a parsed value or a
 * NetworkServiceError. The injected errorProcessor supplies the backend-specific rules: it reads
 * errors from failed answers, checks successful ones and retags every error at the end.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve

/**
 * Sends a request and parses its JSON answer. Every failure rejects with a NetworkServiceError that
 * has passed through the error processor's wrapError.
 */
open class NetworkService(
    private val network: Network,
    private val serializer: JSONSerializer,
    private val errorProcessor: NetworkServiceErrorProcessor
) {
    /**
     * The checks run in order: transport, body present, JSON valid, HTTP status, validateResponse,
     * then parse, and the first failing step decides the error. The first flatCatch comes before
     * flatThen so that it relabels only executeRaw's own failures as transportFailure, not errors
     * from the later steps.
     */
    open fun <T> performRequest(request: NetworkRequest, parse: (JSONItem) -> Result<T>): XPromise<T> {
        return network.executeRaw(request)
            .flatCatch { error -> reject(NetworkServiceError.transportFailure(error)) }
            .flatThen { response ->
                val body = response.body()?.string()
                    ?: return@flatThen fail<T>(NetworkServiceError.noResponseBody())
                // A body that is not JSON fails with unableToDeserialize even when the status code
                // was already an error code.
                val json = serializer.deserialize(body)
                if (json.isError()) {
                    return@flatThen fail<T>(NetworkServiceError.unableToDeserialize(json.getError()))
                }
                val item = json.getValue()
                // For a non-success status the processor can read a backend error from the JSON;
                // if it returns null, badStatusCode keeps the code and the raw body text.
                if (!response.isSuccessful()) {
                    return@flatThen fail<T>(errorProcessor.extractError(item)
                        ?: NetworkServiceError.badStatusCode(response.code(), body))
                }
                // A successful status can still carry an error that the processor recognises, such
                // as a Diehard status other than success.
                errorProcessor.validateResponse(item)?.let { return@flatThen fail<T>(it) }
                // A parse failure keeps the JSON item together with the parser's own error.
                val parsed = parse(item)
                if (parsed.isError()) {
                    fail(NetworkServiceError.unableToParse(item, parsed.getError()))
                } else {
                    resolve(parsed.getValue())
                }
            }
            .flatCatch { error ->
                reject(if (error is NetworkServiceError) errorProcessor.wrapError(error) else error)
            }
    }

    /**
     * Typed helper that gives each early return the type XPromise<T>. The last flatCatch above
     * passes only NetworkServiceErrors through wrapError; any other error rejects unchanged.
     */
    private fun <T> fail(error: NetworkServiceError): XPromise<T> = reject(error)
}
