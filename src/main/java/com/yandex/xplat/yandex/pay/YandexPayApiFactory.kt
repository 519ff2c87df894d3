/*
 * Builds a YandexPayApi for one user. It wraps the shared Network in a NetworkIntermediate that
 * carries an OAuth interceptor and a default-uid interceptor, and pairs it with a
 * ResponseProcessor built from the serializer.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkIntermediate

open class YandexPayApiFactory(private val network: Network, private val serializer: JSONSerializer) {
    open fun createForUser(oauthToken: String, defaultUid: Int? = null): YandexPayApi {
        val networkIntermediate = NetworkIntermediate(network, mutableListOf<NetworkInterceptor>(
                PayMobileAuthInterceptor(oauthToken),
                DefaultUidAttachInterceptor(defaultUid)
        ))
        return YandexPayApi(networkIntermediate, ResponseProcessor(serializer))
    }
}
