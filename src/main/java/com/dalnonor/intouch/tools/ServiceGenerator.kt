/*
 * Builds the OkHttpClient for the API. The auth interceptor runs on every request, and connect,
 * read and write each time out on their own after TIMEOUT_SECONDS.
 */
package com.dalnonor.intouch.tools

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client every API call goes through.
 */
object ServiceGenerator {

    /**
     * Each phase gets its own 30 seconds. For example, a request may spend up to 30 s connecting
     * and then up to 30 s more reading.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * A client on the platform's TLS and trusted certificates that refreshes the access token on
     * 401 through the interceptor.
     */
    @JvmStatic
    fun generateSecureOkHttpClient(context: Context, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
}
