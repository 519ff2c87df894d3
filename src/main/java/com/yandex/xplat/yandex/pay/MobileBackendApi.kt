/*
 * Builds the client for the payment mobile backend and exposes binding verification through it.
 * The factory wraps the raw network in a NetworkIntermediate with four request interceptors. It
 * then hands that to a NetworkService together with the JSON serializer and a backend-specific
 * error processor. Each API call goes through NetworkService.performRequest, which takes the
 * request object and a decoder that turns the reply's JSON item into a typed response.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkIntermediate
import com.yandex.xplat.common.XPromise

open class MobileBackendApi(private val networkService: NetworkService) {

    open fun verifyBinding(request: VerifyBindingRequest): XPromise<VerifyBindingResponse> {
        return networkService.performRequest(request) { item -> VerifyBindingResponse.fromJsonItem(item) }
    }

    companion object {

        @JvmStatic
        fun create(network: Network,
                   serializer: JSONSerializer,
                   serviceToken: String,
                   authorizationProvider: () -> XPromise<MobileBackendAuthorization>,
                   platform: ClientPlatform,
                   version: String,
                   forceCVV: Boolean,
                   passportToken: String?
        ): MobileBackendApi {
            // The interceptors are listed in this order: authorization plus service token,
            // platform and version headers, the forced-CVV header, then the passport header, whose
            // token may be null.
            val networkIntermediate = NetworkIntermediate(
                network,
                mutableListOf<NetworkInterceptor>(
                    MobileBackendNetworkInterceptor(
                        authorizationProvider = authorizationProvider,
                        serviceToken = serviceToken
                    ),
                    MobileBackendVersionHeadersInterceptor(platform, version),
                    MobileBackendAdditionalHeadersInterceptor(forceCVV),
                    PassportHeaderInterceptor(passportToken)
                )
            )

            return MobileBackendApi(
                NetworkService(
                    network = networkIntermediate,
                    serializer = serializer,
                    errorProcessor = MobileBackendErrorProcessor()
                )
            )
        }
    }
}
