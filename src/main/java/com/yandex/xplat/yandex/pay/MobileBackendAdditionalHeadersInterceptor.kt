/*
 * Network interceptor that rebuilds each outgoing request with the same method, path, params, URL
 * extras and encoding. Only the extra headers change, with a forced-CVV flag added when
 * configured. The rebuilt SealedNetworkRequest is returned in a promise that is already resolved,
 * so this step never waits.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve

open class MobileBackendAdditionalHeadersInterceptor(private val forceCVV: Boolean): NetworkInterceptor {

    private fun updateHeadersExtra(headersExtra: MapJSONItem): MapJSONItem {
        // When forceCVV is false, the headers pass through with nothing added. When it is true,
        // the header carries the integer 1.
        if (forceCVV) {
            headersExtra.putInt32("X-SDK-Force-CVV", 1)
        }
        return headersExtra
    }

    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return resolve(
            SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                updateHeadersExtra(originalRequest.headersExtra()),
                originalRequest.encoding()
            )
        )
    }
}
