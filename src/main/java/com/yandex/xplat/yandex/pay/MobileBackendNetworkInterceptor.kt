/*
 * Interceptor that fetches authorization for each mobile backend request and resolves with a copy
 * that carries three auth headers.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise

/**
 * Adds the service token and, once the provider resolves, the user's OAuth token and uid to every
 * mobile backend request.
 */
open class MobileBackendNetworkInterceptor(
    private val authorizationProvider: () -> XPromise<MobileBackendAuthorization>,
    private val serviceToken: String
) : NetworkInterceptor {
    /**
     * authorizationProvider is called again for every request, so a changed token takes effect on
     * the next request; the copy is produced only after the provider's promise resolves.
     */
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        // X-Service-Token is the fixed serviceToken, Authorization is "OAuth " plus the token
        // (token "t1" gives "OAuth t1"), and X-Uid is the uid string. A rejection from the
        // provider is not caught here.
        return authorizationProvider().then { authorization ->
            SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                originalRequest.headersExtra()
                    .putString("X-Service-Token", serviceToken)
                    .putString("Authorization", "OAuth " + authorization.oauthToken)
                    .putString("X-Uid", authorization.uid),
                originalRequest.encoding()
            )
        }
    }
}
