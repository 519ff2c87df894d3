/*
 * Adds the current session id as a header to each outgoing request. The id is read from the holder
 * when the request is intercepted, so it follows session changes.
 */
package com.yandex.pay.core.network.interceptors

import com.yandex.pay.core.events.SessionHolder
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionIdInterceptor(
    private val sessionHolder: SessionHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader(HEADER_SESSION_ID, sessionHolder.sessionId)
            .build()

        return chain.proceed(newRequest)
    }

    private companion object {
        const val HEADER_SESSION_ID = "x-pay-session-id"
    }
}
