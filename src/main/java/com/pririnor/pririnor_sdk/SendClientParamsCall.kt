/*
 * Passes the token and parameter map to the client repository and returns its network result
 * unchanged.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

internal suspend fun PririNor.sendClientParamsCall(
    token: String,
    params: Map<String, String>
): NetworkResult<SendClientParamsResponseDto> =
    clientRepository.sendClientParams(
        token,
        params
    )
