package com.yandex.xplat.common

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The platform Network: OkHttp, configured by NetworkConfig, sending each request to baseUrl plus its
 * target path. Responses of any status resolve executeRaw; only a transport failure rejects it.
 */
open class DefaultNetwork(
    baseUrl: String,
    config: NetworkConfig,
    private val serializer: JSONSerializer
) : Network {
    private val baseUrl: HttpUrl = baseUrl.toHttpUrl()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .apply {
            config.interceptors.forEach { addInterceptor(it) }
            if (config.logging) {
                addInterceptor { chain ->
                    Log.info("${chain.request().method} ${chain.request().url}")
                    chain.proceed(chain.request())
                }
            }
            config.connectTimeoutMs?.let { connectTimeout(it, TimeUnit.MILLISECONDS) }
            config.readTimeoutMs?.let { readTimeout(it, TimeUnit.MILLISECONDS) }
        }
        .let { config.sslContextCreator.createSSLConfiguredClient(it) }
        .build()

    override fun execute(request: NetworkRequest): XPromise<JSONItem> =
        executeRaw(request).flatThen { response ->
            val body = response.body()?.string()
            when {
                !response.isSuccessful() -> reject(NetworkError.NetworkErrorBadCode(response.code()))
                body == null -> reject(NetworkError.NetworkErrorNoData)
                else -> toPromise(serializer.deserialize(body))
            }
        }

    override fun executeRaw(request: NetworkRequest): XPromise<NetworkResponse> = promise { resolve, reject ->
        val encoded = encodeRequest(serializer, request.encoding(), request.method(), request.params())
        val builder = Request.Builder()
            .url(buildUrl(request, encoded.queryParameters))
            .method(request.method().value.uppercase(), encoded.body)
        request.headersExtra().asMap().__forEach { value, name ->
            jsonItemGetValue(value)?.let { builder.header(name, it.toString()) }
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                reject(NetworkError.NetworkErrorTransportFailure(e.message ?: e.toString()))
            }

            override fun onResponse(call: Call, response: Response) {
                val bytes = try {
                    response.use { it.body?.bytes() }
                } catch (e: IOException) {
                    reject(NetworkError.NetworkErrorTransportFailure(e.message ?: e.toString()))
                    return
                }
                resolve(RawResponse(response.code, response.headers.toMap(), bytes))
            }
        })
    }

    override fun resolveURL(request: NetworkRequest): String? =
        buildUrl(request, emptyMap()).toString()

    private fun buildUrl(request: NetworkRequest, query: Map<String, Any?>): HttpUrl =
        baseUrl.newBuilder()
            .addEncodedPathSegments(request.targetPath())
            .apply {
                (query + request.urlExtra().asMap().mapValues { jsonItemGetValue(it.value) })
                    .forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
            }
            .build()

    private class RawResponse(
        private val code: Int,
        private val headers: Map<String, String>,
        private val bytes: ByteArray?
    ) : NetworkResponse {
        override fun isSuccessful(): Boolean = code in 200..299
        override fun code(): Int = code
        override fun headers(): Map<String, String> = headers
        override fun body(): NetworkResponseBody? = bytes?.let { data ->
            object : NetworkResponseBody {
                override fun bytes(): ArrayBuffer = ArrayBuffer(data)
                override fun string(): String = String(data, Charsets.UTF_8)
            }
        }
    }
}
