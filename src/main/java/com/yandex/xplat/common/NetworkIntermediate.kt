/*
 * Wraps another Network so each request first passes through a chain of interceptors, then goes to
 * the wrapped network. Interceptors run in list order, each one getting the request the previous
 * one produced. URL resolution skips the chain and asks the wrapped network directly.
 */
package com.yandex.xplat.common

open class NetworkIntermediate(private val delegate: Network, private val interceptors: List<NetworkInterceptor>): Network {
    private fun updateRequest(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // With an empty interceptor list, the fold passes the original request on unchanged.
        return interceptors.fold(originalRequest.resolve()) {
            res, interceptor -> res.flatThen { request -> interceptor.intercept(request) } }
    }

    override fun execute(request: NetworkRequest): XPromise<JSONItem> {
        return this.updateRequest(request).flatThen { updatedRequest -> delegate.execute(updatedRequest) }
    }

    override fun executeRaw(request: NetworkRequest): XPromise<NetworkResponse> {
        return this.updateRequest(request).flatThen { updatedRequest -> delegate.executeRaw(updatedRequest) }
    }

    override fun resolveURL(request: NetworkRequest): String? {
        return delegate.resolveURL(request)
    }
}
