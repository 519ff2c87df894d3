/*
 * Turns a YPayRequest into an OkHttp call against the environment's base URL and runs it
 * asynchronously. toOkHttpRequest encodes the request's params with the shared serializer, then
 * builds headers and a URL from them. executeRequest then enqueues the call. The OkHttp callback
 * reports transport failures, non-2xx codes, a null body and body read errors as NetworkError
 * subclasses through onFailure; otherwise it passes the status code and body text to onSuccess.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.YandexPayEnvironment
import com.yandex.pay.core.network.requests.EncodedRequestParameters
import com.yandex.pay.core.network.requests.YPayRequest
import com.yandex.pay.core.network.serializers.Serializer
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@Suppress("DEPRECATION")
internal class NetworkImpl(
    private val apiEnvironment: YandexPayEnvironment,
    private val okHttpClient: OkHttpClient,
    private val serializer: Serializer
) : Network {
    /**
     * add appends rather than replaces, so a caller-supplied Connection header yields a second
     * value; the !! cannot fail because every key comes from the same map.
     */
    private fun Headers.Builder.addAll(
        headers: Map<String, String>
    ) = headers.keys.fold(this) { acc, key -> acc.add(key, headers[key]!!) }

    /**
     * addQueryParameter percent-encodes keys and values, so parameters must be passed unencoded; a
     * value "a&b" is sent as "a%26b".
     */
    private fun HttpUrl.Builder.addQueryParameters(
        parameters: Map<String, String>
    ) = parameters.entries.fold(this) { acc, entry ->
        acc.addQueryParameter(entry.key, entry.value)
    }

    /**
     * Connection comes first, then the caller's headers, then Content-Type only when there is a
     * body, so bodiless requests carry no Content-Type.
     */
    private fun createHeaders(
        requestBody: RequestBody?,
        additionalHeaders: Map<String, String>
    ): Headers = Headers.Builder()
        .add(CONNECTION_HEADER, CONNECTION_VALUE)
        .addAll(additionalHeaders)
        .apply {
            if (requestBody != null) {
                add(CONTENT_TYPE_HEADER, requestBody.contentType().toString())
            }
        }
        .build()

    /**
     * Encoding must come first because its body supplies the Content-Type header and its
     * parameters supply the query string.
     */
    private fun YPayRequest.toOkHttpRequest(): Request {
        val parameters: EncodedRequestParameters = requestEncoding.encodeRequest(params(), serializer)
        val headers = createHeaders(parameters.body, additionalHeaders())

        // requestPath is appended as already-encoded segments after the base URL's path, split on
        // slashes, so "a/b" adds two segments with no escaping.
        val url = apiEnvironment.baseUrl.toHttpUrl().newBuilder()
            .addEncodedPathSegments(requestPath)
            .addQueryParameters(parameters.parameters)
            .build()

        // OkHttp's method() throws IllegalArgumentException if the body is null for a method that
        // requires one, or non-null for GET.
        val request = Request.Builder()
            .url(url)
            .headers(headers)
            .method(method.value, parameters.body)
            .build()
        return request
    }

    override fun executeRequest(
        request: YPayRequest,
        onSuccess: (NetworkResponse) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // Building runs on the caller's thread, so encoding or builder exceptions propagate to the
        // caller instead of reaching onFailure.
        val okHttpRequest = request.toOkHttpRequest()
        okHttpClient.newCall(okHttpRequest).enqueue(object : Callback {
            // Connection errors, timeouts and cancellation arrive here; the wrapped message may be
            // null.
            override fun onFailure(call: Call, e: IOException) {
                val error = NetworkError.ServerError(request.requestId, e.message)
                onFailure(error)
            }

            override fun onResponse(call: Call, response: Response) {
                // isSuccessful covers codes 200 to 299; any other code, for example 404, becomes
                // BadCode without the body being read.
                if (!response.isSuccessful) {
                    onFailure(
                        NetworkError.BadCode(
                            requestId = request.requestId,
                            code = response.code
                        )
                    )
                    return
                }

                val responseBody = response.body
                if (responseBody == null) {
                    onFailure(NetworkError.NoData(request.requestId))
                    return
                }

                // string() reads the whole body and closes it; it can throw IOException on this
                // callback thread, which is reported through onFailure.
                val responseString = try {
                    responseBody.string()
                } catch (e: IOException) {
                    onFailure(NetworkError.ServerError(request.requestId, e.message))
                    return
                }
                // The code passed on is always in the 2xx range because every other code returned
                // earlier.
                onSuccess(NetworkResponse(response.code, responseString))
            }
        })
    }

    /**
     * Header names and the keep-alive value used by createHeaders.
     */
    private companion object {
        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val CONNECTION_HEADER = "Connection"
        const val CONNECTION_VALUE = "keep-alive"
    }
}
