/*
 * Creates an OkHttp-backed Ktor engine that retries failed connections and waits without limit
 * while connecting.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

fun httpEngine(): HttpClientEngine = OkHttp.create {
    config {
        retryOnConnectionFailure(true)
        // 0 disables the connect timeout
        connectTimeout(0L, TimeUnit.SECONDS)
    }
}
