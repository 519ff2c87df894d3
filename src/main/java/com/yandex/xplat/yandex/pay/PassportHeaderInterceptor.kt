/*
 * Interceptor that copies the request with an X-Passport-Token header added, or passes the
 * original through when there is no token; it always resolves at once.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.isStringNullOrEmpty
import com.yandex.xplat.common.resolve

/**
 * Adds the passport token header when there is a token; without one the request passes unchanged.
 */
open class PassportHeaderInterceptor(private val passportToken: String?) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // A null token, and any token that isStringNullOrEmpty counts as empty, skip the header.
        if (isStringNullOrEmpty(passportToken)) {
            return resolve(originalRequest)
        }
        // The !! below relies on the check above having ruled out null.
        return resolve(SealedNetworkRequest(
            originalRequest.method(),
            originalRequest.targetPath(),
            originalRequest.params(),
            originalRequest.urlExtra(),
            originalRequest.headersExtra().putString("X-Passport-Token", passportToken!!),
            originalRequest.encoding()
        ))
    }
}
