/*
 * Turns a raw network response into a parsed value or a TransportError through a fixed chain: read
 * the body, deserialize the JSON, check that it is a map with status and code, run the caller's
 * parser, then check the response status. Each step rejects the promise on failure, so later steps
 * never see the failed input. extractResponse is the public entry point and ties the validation to
 * the request tag.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.NetworkResponse
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.common.undefinedToNull

open class ResponseProcessor constructor(private val serializer: JSONSerializer) {

    private fun <T> extractAndValidateResponse(requestTag: String, response: NetworkResponse,
                                               validation: (JSONItem) -> String?,
                                               parse: (JSONItem) -> Result<T>) : XPromise<T> {
        // A missing body rejects with a payload error before any deserialisation.
        val stringResult = response.body()?.string().undefinedToNull()
                ?: return reject(TransportError.payloadError("No payload in response on $requestTag"))
        val jsonParsingResult = serializer.deserialize(stringResult)
        if (jsonParsingResult.isError()) {
            return reject(TransportError.serializationError("Error deserializing response on $requestTag: ${jsonParsingResult.getError().message}"))
        }
        val json = jsonParsingResult.getValue()
        val validationError = validation(json)
        if (validationError != null) {
            return reject(TransportError.dataFormatError(validationError))
        }
        val parseResult = parse(json)
        if (parseResult.isError()) return reject(parseResult.getError())
        // The status check comes after parsing, so an unsuccessful response whose body fails
        // validation or parsing reports that failure, not the bad status code.
        if (!response.isSuccessful()) {
            return reject(TransportError.badStatusCode("Bad status code on $requestTag: ${response.code()}"))
        }
        return resolve(parseResult.getValue())
    }

    private fun validateResponse(json: JSONItem, requestTag: String): String? {
        val mapItem = json.castAsMapJSONItem() ?: return "Map expected as response of request $requestTag"
        val status = mapItem.getString("status")
        val code = mapItem.getInt32("code")
        // Only presence and type are checked, so a status of "error" with code 500 still passes
        // validation.
        if (status == null || code == null) {
            return "Either Status or Code field is absent or of improper type in response on $requestTag"
        }
        return null
    }

    open fun <T> extractResponse(requestTag: String, response: NetworkResponse, parse : (JSONItem) -> Result<T>) : XPromise<T> {
        return extractAndValidateResponse(requestTag, response, { validateResponse(it, requestTag)}, parse)
    }
}
