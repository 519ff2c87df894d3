/*
 * Stores chat messages in a Realm database and talks to the chat backend through ApiService. The
 * messages flow is the read side, re-emitting a sorted list after writes made here by addMessage,
 * the upsert methods, updateMessage, updateAttachment or flushMessages. Incoming socket events and
 * DTOs are merged into existing rows through getMessage, which matches a stored row by its realId
 * or by its UUID id, and inboxMessage sends that UUID to the server as remoteId. Each network
 * method catches Ktor's 3xx, 4xx and 5xx response exceptions, missing body converters and other
 * exceptions, and returns a NetworkResult.Error carrying a NetworkException.
 */
package com.pririnor.pririnor_sdk.repositories

import com.pririnor.pririnor_sdk.IAttachment
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.ApiError
import com.pririnor.pririnor_sdk.datasource.network.models.ApiInternalError
import com.pririnor.pririnor_sdk.datasource.network.models.InboxRequestDto
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.network.models.StartResponseDto
import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import com.pririnor.pririnor_sdk.datasource.services.ApiService
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.datasource.utils.format
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.mappers.toDomain
import com.pririnor.pririnor_sdk.domain.mappers.toDto
import com.pririnor.pririnor_sdk.domain.mappers.toRealm
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmUUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString

internal class MessageRepositoryImpl(
    private val settings: Settings,
    private val database: Realm,
    private val apiService: ApiService
) : MessageRepository {
    /**
     * Sorted newest first by date, with realId descending breaking ties. Two messages with the
     * same date and realIds 7 and 9 therefore appear as 9, then 7. The flow emits again after each
     * committed change that touches MessageDb results.
     */
    override val messages: Flow<List<Message>> =
        database.query(MessageDb::class)
            .sort(
                MessageDb::date.name to Sort.DESCENDING,
                MessageDb::realId.name to Sort.DESCENDING
            )
            .asFlow()
            .map {
                // toList copies the current results before mapping, and each row becomes a domain
                // Message built with the current settings.
                it.list.toList().map { messageDb -> messageDb.toDomain(this.settings) }
            }

    /**
     * Returns the managed copy produced by copyToRealm, not the object passed in. Later edits must
     * go through updateMessage or findLatest.
     */
    override suspend fun addMessage(message: MessageDb): MessageDb =
        database.write { this.copyToRealm(message) }

    /**
     * Upsert for a socket event: the event's remoteId is looked up as the local UUID id, and its
     * id is looked up as realId.
     */
    override suspend fun createOrUpdateMessage(messageEvent: MessageEvent) {
        // The lookup runs outside the transaction and returns an object that cannot be edited
        // directly, which is why findLatest is used below.
        val message = getMessage(messageEvent.remoteId, messageEvent.id)
        database.write {
            // findLatest fetches the live version inside this transaction. When no row matched, or
            // the matched row was deleted in between, let yields null and the event is inserted as
            // a new row.
            message?.let { findLatest(it)?.updateFromEvent(messageEvent) }
                ?: copyToRealm(messageEvent.toRealm())
        }
    }

    /**
     * Same upsert as createOrUpdateMessage, but with one write transaction per DTO. Rows written
     * earlier stay committed if a later one fails. A second DTO in the list with the same ids
     * updates the row the first one created instead of inserting another.
     */
    override suspend fun createOrUpdateMessages(messages: List<MessageDto>) {
        messages.forEach { messageDto ->
            val message = getMessage(messageDto.remoteId, messageDto.id)
            database.write {
                message?.let { findLatest(it)?.updateFromDto(messageDto) }
                    ?: copyToRealm(messageDto.toRealm())
            }
        }
    }

    /**
     * lastMessageDate is passed straight to ApiService, and Ktor's body() deserializes the
     * response into MessagesDto.
     */
    override suspend fun fetchMessages(
        clientKey: String,
        lastMessageDate: Instant?
    ): NetworkResult<MessagesDto> {
        // With response validation on, Ktor throws RedirectResponseException for 3xx,
        // ClientRequestException for 4xx and ServerResponseException for 5xx. The handlers below
        // turn each into a NetworkException.
        return try {
            NetworkResult.Success(
                apiService.messages(
                    clientKey,
                    lastMessageDate
                ).body()
            )
        } catch (e: RedirectResponseException) {
            // If the error body is not valid ApiError JSON, decoding yields null and the
            // exception's own message and HTTP status are used instead.
            val error = runCatching { format.decodeFromString<ApiError>(e.response.bodyAsText()) }.getOrNull()
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error?.statusMessage ?: e.message,
                    errorCode = error?.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ClientRequestException) {
            // Same fallback for 4xx: a 401 with a plain-text body gives errorCode 401 and the
            // exception's own message.
            val error = runCatching { format.decodeFromString<ApiError>(
                e.response.bodyAsText()
            ) }.getOrNull()
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error?.statusMessage ?: e.message,
                    errorCode = error?.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ServerResponseException) {
            // For a 502 the body is not read and a fixed ApiInternalError is used. Any other 5xx,
            // say 503, has its body decoded as ApiInternalError, falling back to the exception
            // message and status if decoding fails.
            val error = if (e.response.status.value == 502) {
                ApiInternalError(statusCode = 502, statusMessage = "Server is unavailable")
            } else {
                runCatching { format.decodeFromString<ApiInternalError>(
                    e.response.bodyAsText()
                ) }.getOrNull()
            }
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error?.statusMessage ?: e.message,
                    errorCode = error?.statusCode ?: e.response.status.value
                )
            )
        } catch (e: NoTransformationFoundException) {
            // Raised when body() finds no converter for the response, for example an unexpected
            // content type. It is reported with 0 because no HTTP status is taken from it.
            NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            // Any other failure, such as a connection error, is logged under the tag "Network
            // Error" and reported as an unknown error.
            Napier.e(e.message.orEmpty(), e, "Network Error")
            NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }

    /**
     * Matches a row whose realId equals realId, or whose UUID id equals id. The != nil guards stop
     * a null argument from matching rows whose field is also null. With id null and realId 42,
     * only the row with realId 42 is found; with both null, nothing is found.
     */
    override fun getMessage(id: String?, realId: Long?): MessageDb? {
        val queryCondition = """
            (${MessageDb::realId.name} == $0 and ${MessageDb::realId.name} != nil) or (${MessageDb::id.name} == $1 and ${MessageDb::id.name} != nil)
        """.trimIndent()

        val result =
            database.query<MessageDb>(queryCondition, realId, id?.let { RealmUUID.from(it) }).first()
        // find returns null when nothing matches. The object comes from the Realm instance outside
        // a write, so callers must use findLatest before changing it.
        return result.find()
    }

    /**
     * Deletes every MessageDb row in one transaction, after which the messages flow emits an empty
     * list.
     */
    override suspend fun flushMessages() {
        database.write {
            delete(
                query(MessageDb::class).find()
            )
        }
    }

    /**
     * Posts a stored message to the server. The request carries the widget token from settings,
     * clientKey as clientId, the text (or an empty string when it is null) and the attachments
     * mapped to DTOs.
     */
    override suspend fun inboxMessage(
        clientKey: String,
        msg: MessageDb
    ): NetworkResult<InboxResultDto> {
        return try {
            // remoteId is the local UUID as text. It is the same value getMessage compares with
            // the id field when an event's remoteId is looked up.
            NetworkResult.Success(
                apiService.inbox(
                    request = InboxRequestDto(
                        widgetToken = settings.authToken,
                        clientId = clientKey,
                        body = msg.text.orEmpty(),
                        attachments = msg.attachments.map { it.toDto() },
                        remoteId = msg.id.toString()
                    )
                ).body()
            )
        } catch (e: RedirectResponseException) {
            // The error body is decoded as ApiError. Its statusMessage and statusCode take
            // precedence, and e.message or the HTTP status fill in for either one when it is null.
            val error = format.decodeFromString<ApiError>(e.response.bodyAsText())
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ClientRequestException) {
            val error = format.decodeFromString<ApiError>(
                e.response.bodyAsText()
            )
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ServerResponseException) {
            // As in fetchMessages, a 502 uses the fixed message without reading the body.
            val error = if (e.response.status.value == 502) {
                ApiInternalError(statusCode = 502, statusMessage = "Server is unavailable")
            } else {
                format.decodeFromString<ApiInternalError>(
                    e.response.bodyAsText()
                )
            }
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: NoTransformationFoundException) {
            NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            Napier.e(e.message.orEmpty(), e, "Network Error")
            NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }

    /**
     * Calls ApiService.read for clientKey. A successful response carries no payload, so Success
     * wraps Unit.
     */
    override suspend fun read(clientKey: String): NetworkResult<Unit> {
        return try {
            NetworkResult.Success(
                apiService.read(clientKey).body()
            )
        } catch (e: RedirectResponseException) {
            val error = format.decodeFromString<ApiError>(e.response.bodyAsText())
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ClientRequestException) {
            val error = format.decodeFromString<ApiError>(
                e.response.bodyAsText()
            )
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ServerResponseException) {
            val error = if (e.response.status.value == 502) {
                ApiInternalError(statusCode = 502, statusMessage = "Server is unavailable")
            } else {
                format.decodeFromString<ApiInternalError>(
                    e.response.bodyAsText()
                )
            }
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: NoTransformationFoundException) {
            NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            Napier.e(e.message.orEmpty(), e, "Network Error")
            NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }

    /**
     * clientKey may be null and is passed to ApiService.start unchanged. The response body is
     * deserialized into StartResponseDto.
     */
    override suspend fun start(clientKey: String?): NetworkResult<StartResponseDto> {
        return try {
            NetworkResult.Success(
                apiService.start(clientKey).body()
            )
        } catch (e: RedirectResponseException) {
            val error = format.decodeFromString<ApiError>(e.response.bodyAsText())
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ClientRequestException) {
            val error = format.decodeFromString<ApiError>(
                e.response.bodyAsText()
            )
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ServerResponseException) {
            val error = if (e.response.status.value == 502) {
                ApiInternalError(statusCode = 502, statusMessage = "Server is unavailable")
            } else {
                format.decodeFromString<ApiInternalError>(
                    e.response.bodyAsText()
                )
            }
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: NoTransformationFoundException) {
            NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            Napier.e(e.message.orEmpty(), e, "Network Error")
            NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }

    /**
     * block runs inside the write transaction on the live attachment, so its changes are committed
     * when write returns. If the attachment no longer exists, findLatest yields null and block is
     * not called.
     */
    override suspend fun updateAttachment(
        attachmentDb: AttachmentDb,
        block: (AttachmentDb) -> Unit
    ) {
        database.write {
            findLatest(attachmentDb)?.also(block)
        }
    }

    /**
     * Same pattern as updateAttachment, applied to a message. block is not a suspend function and
     * runs inside the transaction, so its changes must be made synchronously.
     */
    override suspend fun updateMessage(messageDb: MessageDb, block: (MessageDb) -> Unit) {
        database.write {
            findLatest(messageDb)?.also(block)
        }
    }

    override suspend fun uploadAttach(attachment: IAttachment): NetworkResult<UploadAttachDto> {
        return try {
            val data = apiService.uploadAttach(attachment =attachment).bodyAsText()
            // Unlike the other calls, the body is read as text and decoded with UploadAttachDto's
            // serializer through the shared format. A body that fails to decode throws a
            // serialization error, not NoTransformationFoundException, so it ends in the generic
            // Exception branch.
            NetworkResult.Success(format.decodeFromString(UploadAttachDto.serializer(), data))
        } catch (e: RedirectResponseException) {
            val error = format.decodeFromString<ApiError>(e.response.bodyAsText())
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ClientRequestException) {
            val error = format.decodeFromString<ApiError>(
                e.response.bodyAsText()
            )
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: ServerResponseException) {
            // A 502 gets the fixed message, and other 5xx bodies are decoded as ApiInternalError.
            val error = if (e.response.status.value == 502) {
                ApiInternalError(statusCode = 502, statusMessage = "Server is unavailable")
            } else {
                format.decodeFromString<ApiInternalError>(
                    e.response.bodyAsText()
                )
            }
            NetworkResult.Error(
                NetworkException(
                    errorMessage = error.statusMessage ?: e.message,
                    errorCode = error.statusCode ?: e.response.status.value
                )
            )
        } catch (e: NoTransformationFoundException) {
            NetworkResult.Error(
                NetworkException.noTransformationFound(0)
            )
        } catch (e: Exception) {
            // Connection failures and the decoding failure above are logged and reported here as
            // unknown errors.
            Napier.e(e.message.orEmpty(), e, "Network Error")
            NetworkResult.Error(
                NetworkException.unknownError(0)
            )
        }
    }
}
