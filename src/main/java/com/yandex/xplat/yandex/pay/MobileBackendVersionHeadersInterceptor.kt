/*
 * A request interceptor that adds SDK platform and version headers to every outgoing mobile
 * backend request. It rebuilds the request as a SealedNetworkRequest. Method, path, params, URL
 * extras and encoding are copied as they are, and only the headers map changes. The result is
 * returned as an already resolved promise, so interception adds no asynchronous wait.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve

open class MobileBackendVersionHeadersInterceptor(private val platform: ClientPlatform, private val version: String) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return resolve(SealedNetworkRequest(
            originalRequest.method(),
            originalRequest.targetPath(),
            originalRequest.params(),
            originalRequest.urlExtra(),
            updateHeadersExtra(originalRequest.headersExtra()),
            originalRequest.encoding()
        ))
    }

    /**
     * The platform header uses ClientPlatform.toString(), so its value is whatever text that type
     * produces. The version string is sent exactly as given to the constructor.
     */
    private fun updateHeadersExtra(headersExtra: MapJSONItem): MapJSONItem {
        return headersExtra
            .putString("X-SDK-PLATFORM", platform.toString())
            .putString("X-SDK-VERSION", version)
    }
}
