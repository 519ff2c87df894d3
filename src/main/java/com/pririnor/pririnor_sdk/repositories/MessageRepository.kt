/*
 * Internal contract that joins local MessageDb and AttachmentDb storage with server calls. Local
 * state is exposed as a Flow of domain Message lists. The network methods return NetworkResult
 * wrappers around their DTOs.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.network.models.StartResponseDto
import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.domain.entities.Message

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

internal interface MessageRepository {
    val messages: Flow<List<Message>>
    /**
     * The block runs with the record as its receiver, so callers change fields in place; how the
     * change is stored is left to the implementation.
     */
    suspend fun updateAttachment(attachmentDb: AttachmentDb, block: AttachmentDb.() -> Unit)
    suspend fun updateMessage(messageDb: MessageDb, block: MessageDb.() -> Unit)
    suspend fun uploadAttach(attachment: IAttachment): NetworkResult<UploadAttachDto>
    /**
     * start is the only network call that accepts a null clientKey; read, inboxMessage and
     * fetchMessages all require one.
     */
    suspend fun start(clientKey: String?): NetworkResult<StartResponseDto>
    suspend fun read(clientKey: String): NetworkResult<Unit>
    suspend fun inboxMessage(clientKey: String, msg: MessageDb): NetworkResult<InboxResultDto>
    suspend fun fetchMessages(clientKey: String, lastMessageDate: Instant? = null): NetworkResult<MessagesDto>
    suspend fun flushMessages()
    suspend fun addMessage(message: MessageDb): MessageDb
    /**
     * Unlike the other storage methods this lookup does not suspend. It takes a String id and a
     * Long realId, either of which may be null, and may return null.
     */
    fun getMessage(id: String?, realId: Long?): MessageDb?
    suspend fun createOrUpdateMessage(messageEvent: MessageEvent)
    /**
     * Batch counterpart of createOrUpdateMessage that takes server MessageDto items instead of a
     * single MessageEvent.
     */
    suspend fun createOrUpdateMessages(messages: List<MessageDto>)
}
