/*
 * Holds the query parameters and optional OkHttp request body prepared for one request.
 */
package com.yandex.xplat.common

import okhttp3.RequestBody

class EncodedRequestParameters(
    val queryParameters: Map<String, Any?>,
    val body: RequestBody?
)
