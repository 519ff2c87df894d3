/*
 * Adds an OAuth Authorization header to each outgoing OkHttp request. The token is read from
 * storage on every call, so a newly saved token applies to the next request.
 */
package com.yandex.pay.core.network.interceptors

import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.storage.Storage
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val authTokenStorage: Storage<OAuthToken>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws IllegalStateException when storage holds no token or a null value, so the request
        // is never sent.
        val tokenValue = checkNotNull(authTokenStorage.load()?.value) { "empty oauth token" }
        val newRequest = chain.request()
            .newBuilder()
            .addHeader(AUTHORIZATION_HEADER, "$AUTHORIZATION_HEADER_PREFIX $tokenValue")
            .build()

        return chain.proceed(newRequest)
    }

    private companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val AUTHORIZATION_HEADER_PREFIX = "OAuth"
    }
}
