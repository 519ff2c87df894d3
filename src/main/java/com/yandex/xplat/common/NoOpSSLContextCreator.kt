/*
 * SSL creator that returns the given OkHttp builder unchanged, leaving its SSL settings as they
 * are.
 */
package com.yandex.xplat.common

import okhttp3.OkHttpClient

class NoOpSSLContextCreator: SSLContextCreator {
    override fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return httpBuilder
    }
}
