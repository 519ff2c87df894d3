/*
 * Network interceptor that adds an X-Default-Uid header when a uid was given; it always answers
 * with an already resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve

/**
 * Names the account to act for when the token covers several; a null uid leaves the request
 * unchanged.
 */
open class DefaultUidAttachInterceptor(private val defaultUid: Int?) : NetworkInterceptor {
    /**
     * The new request copies the method, path, params, url extras and encoding from the original
     * and changes only the headers.
     */
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // With no uid, the original request object itself is passed on.
        val uid = defaultUid ?: return resolve(originalRequest)
        // The uid is written as a 32-bit integer header value: uid 42 gives X-Default-Uid 42.
        return resolve(SealedNetworkRequest(
            originalRequest.method(),
            originalRequest.targetPath(),
            originalRequest.params(),
            originalRequest.urlExtra(),
            originalRequest.headersExtra().putInt32("X-Default-Uid", uid),
            originalRequest.encoding()
        ))
    }
}
