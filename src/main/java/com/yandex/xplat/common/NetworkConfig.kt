package com.yandex.xplat.common

import okhttp3.Interceptor

/**
 * Settings of the platform network: request logging, TLS setup, OkHttp interceptors (run in list
 * order) and optional timeouts; a null timeout keeps OkHttp's default.
 */
class NetworkConfig(
    val logging: Boolean,
    val sslContextCreator: SSLContextCreator,
    val interceptors: List<Interceptor>,
    val connectTimeoutMs: Long?,
    val readTimeoutMs: Long?
)
