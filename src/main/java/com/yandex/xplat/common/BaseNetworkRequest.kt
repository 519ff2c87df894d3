/*
 * Base class for network requests: subclasses must supply the method, target path and encoding,
 * while extra headers, URL extras and params default to empty maps.
 */
package com.yandex.xplat.common

abstract class BaseNetworkRequest : NetworkRequest {
    abstract override fun method(): NetworkMethod

    abstract override fun targetPath(): String

    abstract override fun encoding(): RequestEncoding

    override fun headersExtra(): MapJSONItem {
        return MapJSONItem()
    }

    override fun urlExtra(): MapJSONItem {
        return MapJSONItem()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem()
    }
}
