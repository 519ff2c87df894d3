/*
 * Holds an encoded request: query parameters, defaulting to empty, and an optional body.
 */
package com.yandex.pay.core.network.requests

import okhttp3.RequestBody

public class EncodedRequestParameters(
    val parameters: Map<String, String> = emptyMap(),
    val body: RequestBody? = null
)
