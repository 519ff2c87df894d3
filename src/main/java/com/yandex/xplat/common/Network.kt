/*
 * Contract for running network requests, giving parsed JSON, a raw response, or a resolved URL.
 */
package com.yandex.xplat.common

interface Network {
    fun execute(request: NetworkRequest): XPromise<JSONItem>

    fun executeRaw(request: NetworkRequest): XPromise<NetworkResponse>

    fun resolveURL(request: NetworkRequest): String?
}
