/*
 * Describes the GET request for the user's profile at web-api/mobile/v1/user_info, using URL
 * encoding. Its reply is decoded by UserProfileResponse.fromJSONItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

open class UserProfileRequest: BaseNetworkRequest() {
    override fun targetPath(): String {
        return "web-api/mobile/v1/user_info"
    }

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }
}
