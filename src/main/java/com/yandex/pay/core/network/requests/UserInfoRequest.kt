/*
 * Describes a GET request to the user info path with query encoding, keeping the default empty
 * params and extra headers.
 */
package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.RestMethod

public class UserInfoRequest : YPayRequest {
    override val requestId: String = "user_info"
    override val method: RestMethod = RestMethod.GET
    override val requestPath: String = "web-api/mobile/v1/user_info"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
