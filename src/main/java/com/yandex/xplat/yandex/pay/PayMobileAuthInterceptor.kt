/*
 * Adds an OAuth Authorization header to outgoing requests. intercept rebuilds the request as a
 * SealedNetworkRequest, copying the method, path, params, URL extras and encoding unchanged, and
 * returns it as an already resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.isStringNullOrEmpty
import com.yandex.xplat.common.resolve

open class PayMobileAuthInterceptor(private val oauthToken: String) : NetworkInterceptor {
    private fun updateHeadersExtra(headersExtra: MapJSONItem): MapJSONItem {
        // With token abc, the header is "Authorization: OAuth abc"; an empty token leaves the
        // headers as they were.
        return if (!isStringNullOrEmpty(oauthToken)) {
            headersExtra.putString("Authorization", "OAuth " + oauthToken)
        }
        else headersExtra
    }

    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return resolve(SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                updateHeadersExtra(originalRequest.headersExtra()),
                originalRequest.encoding()))
    }

}
