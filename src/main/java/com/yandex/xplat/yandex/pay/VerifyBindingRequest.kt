/*
 * Describes a POST to v1/verify_binding whose JSON body carries the given binding id under the
 * binding_id key.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

open class VerifyBindingRequest(private val bindingId: String) : BaseNetworkRequest() {

    public override fun encoding(): RequestEncoding {
        // Selects JSON encoding for the params map built below.
        return JsonRequestEncoding()
    }

    public override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    public override fun targetPath(): String {
        return "v1/verify_binding"
    }

    /**
     * A new map is built on each call and holds only the binding id.
     */
    public override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("binding_id", bindingId)
    }
}
