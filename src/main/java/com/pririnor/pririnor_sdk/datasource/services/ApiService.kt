/*
 * Declares the suspend network calls of the SDK, each returning the Ktor HttpResponse so callers
 * read status and body themselves; ApiServiceImpl fills them in over one HttpClient.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.SendClientParamsRequestDto
import io.ktor.client.statement.HttpResponse
import kotlinx.datetime.Instant

interface ApiService {
    suspend fun start(clientId: String? = null): HttpResponse
    /**
     * A null lastMessageDate passes no date on to the request resource.
     */
    suspend fun messages(clientId: String, lastMessageDate: Instant?): HttpResponse
    suspend fun sendClientParams(request: SendClientParamsRequestDto): HttpResponse
    suspend fun inbox(request: InboxRequestDto): HttpResponse
    suspend fun read(clientId: String): HttpResponse
    suspend fun uploadAttach(attachment: IAttachment): HttpResponse
}
