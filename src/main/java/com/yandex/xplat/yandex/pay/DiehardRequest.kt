/*
 * Base for JSON POST requests that nest subclass fields under a top-level "params" key; subclasses
 * extend innerParams and must override targetPath.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

internal open class DiehardRequest : BaseNetworkRequest() {
    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem().put("params", innerParams())
    }

    open fun innerParams(): MapJSONItem {
        return MapJSONItem()
    }

    /**
     * Reaching this throws, so every concrete subclass has to supply its own path.
     */
    override fun targetPath(): String {
        throw Error("Should be overridden by inheritors")
    }
}
