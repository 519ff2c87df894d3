/*
 * Turns request parameters into their encoded form, choosing a URL encoder or a JSON encoder by
 * the encoding's kind.
 */
package com.yandex.xplat.common

internal val METHODS_ENCODED_IN_URL = setOf("GET", "HEAD", "DELETE")

fun encodeRequest(jsonSerializer: JSONSerializer, encoding: RequestEncoding, method: NetworkMethod, params: MapJSONItem):
        EncodedRequestParameters {
    // This when is an expression with no else branch, so it must cover every RequestEncodingKind;
    // a new kind will not compile until it gets a branch here.
    return when (encoding.kind) {
        RequestEncodingKind.URL -> {
            val encoder = RequestEncoder.UrlRequestEncoder(method, jsonSerializer)
            encoder.encodeRequest(params)
        }
        RequestEncodingKind.JSON -> {
            val encoder = RequestEncoder.JsonRequestEncoder(jsonSerializer)
            encoder.encodeRequest(params)
        }
    }
}
