/*
 * Contract that asynchronously turns an original request into the request to use.
 */
package com.yandex.xplat.common

interface NetworkInterceptor {
    fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest>
}
