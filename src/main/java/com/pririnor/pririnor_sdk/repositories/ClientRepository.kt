/*
 * Contract for sending a client key and a string field map to the server, with the response DTO
 * returned inside a NetworkResult.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsResponseDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

interface ClientRepository {
    suspend fun sendClientParams(clientKey: String, fieldSet: Map<String, String>): NetworkResult<SendClientParamsResponseDto>
}
