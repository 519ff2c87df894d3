/*
 * Fetches user info by sending a UserInfoRequest through Network and decoding the JSON body with
 * the shared serializer. Transport errors go straight to onFailure. Decoding errors are caught and
 * reported the same way, so onSuccess receives only a decoded UserInfoDto.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.models.dto.Payload
import com.yandex.pay.core.models.dto.UserInfoDto
import com.yandex.pay.core.network.requests.UserInfoRequest
import com.yandex.pay.core.network.serializers.Serializer
import com.yandex.pay.core.network.serializers.decodeFromJson

internal class YPayApiImpl(
    private val network: Network,
    private val serializer: Serializer,
) : YPayApi {
    override fun getUserInfo(
        onSuccess: (UserInfoDto) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        val request = UserInfoRequest()
        network.executeRequest(
            request = request,
            onSuccess = { response ->
                val userInfo = try {
                    // The body is decoded as Payload<UserInfoDto> and only its data is kept; any
                    // mismatch throws.
                    serializer.decodeFromJson<Payload<UserInfoDto>>(response.payload).data
                } catch (e: Exception) {
                    onFailure(e)
                    // Leaves the success lambda so onSuccess is not also called after a decoding
                    // failure.
                    return@executeRequest
                }
                onSuccess(userInfo)
            },
            onFailure = { onFailure(it) },
        )
    }
}
