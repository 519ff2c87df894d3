/*
 * Public entry point of the SDK: it exposes chat state as StateFlows and turns client calls into
 * repository and socket operations. start obtains a client key through messageRepository, saves it
 * in preferences and connects the socket. Later calls read that stored key through
 * runWithClientKey and go through handleApiCall, which by default requires a CONNECTED socket.
 * handleApiCall reports failures to the shared _error flow instead of throwing, unless an onError
 * callback rethrows. Outgoing messages are saved locally with SENDING status first, then any
 * attachment is uploaded, then the message is inboxed, and the stored status is updated when a
 * step fails.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings.PreferenceManager
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.Operator
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.domain.mappers.toDomain
import com.pririnor.pririnor_sdk.exceptions.ClientIsNotAuthorizedException
import com.pririnor.pririnor_sdk.exceptions.MissedConnectionException
import com.pririnor.pririnor_sdk.exceptions.UnknownFieldSetException
import com.pririnor.pririnor_sdk.repositories.ClientRepository
import com.pririnor.pririnor_sdk.repositories.MessageRepository
import com.pririnor.pririnor_sdk.services.SocketService

import io.github.aakira.napier.Napier
import io.realm.kotlin.ext.realmListOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The constructor is internal, so instances are built inside the module. settings is only used
 * here to map operator events in handleChangeOperator.
 */
class PririNor internal constructor(
    private val preferenceManager: PreferenceManager,
    internal val socketService: SocketService,
    internal val messageRepository: MessageRepository,
    internal val clientRepository: ClientRepository,
    internal val settings: Settings,
) : IPririNor {
    /**
     * The collectors launched in init run in this scope; stop() disconnects the socket but does
     * not cancel the scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * fetchNewMessages takes the date of this list's first element, so the list's order decides
     * which date is sent.
     */
    internal val _messages = MutableStateFlow<List<Message>>(emptyList())
    override val messages: StateFlow<List<Message>> = _messages.asStateFlow()

    /**
     * Taken directly from the socket service; handleApiCall checks its current value before each
     * call unless checkConnect is not true.
     */
    override val connectionStatus: StateFlow<ConnectionState> = socketService.connectionStatus

    /**
     * Stays null until a ChangeOperator event is handled; typing events that arrive while it is
     * null are dropped.
     */
    internal val _operator = MutableStateFlow<Operator?>(null)
    override val operator: StateFlow<Operator?> = _operator.asStateFlow()

    /**
     * Holds only the latest error, so a slow collector sees only the most recent one.
     */
    internal val _error = MutableStateFlow<Throwable?>(null)
    override val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * Filled only by a successful start(). validateFieldSet checks ids against it, so before that
     * every field id is rejected.
     */
    private val _customFields = MutableStateFlow<List<CustomField>>(emptyList())
    override val customFields: StateFlow<List<CustomField>> = _customFields.asStateFlow()

    /**
     * Read from preferences on each access, so it is null until start has stored a key.
     */
    override val clientPhone: String?
        get() = preferenceManager.getClientKey()

    init {
        Napier.i(
            message = "Initializing PririNor",
            tag = "PririNor"
        )

        // Подписки на сообщения из базы, события сокета и его ошибки; они стоят после потоков, в
        // которые пишут, чтобы те уже были созданы
        coroutineScope.launch {
            // Each collector gets its own child coroutine, so one that suspends indefinitely does
            // not hold back the others. The scope uses a regular Job, so an uncaught exception in
            // one collector cancels the outer launch and its siblings.
            launch { MessagesCollector(this@PririNor)() }
            launch { NewMessageCollector(this@PririNor)() }
            launch { ChangeOperatorCollector(this@PririNor)() }
            launch { OperatorTypingCollector(this@PririNor)() }
            launch { SocketErrorCollector(this@PririNor)() }
        }
    }

    /**
     * stop runs first, so the socket is disconnected before the stored preferences and messages
     * are cleared.
     */
    override suspend fun flushAll() {
        stop()
        preferenceManager.clearPreferences()
        messageRepository.flushMessages()
    }

    /**
     * Passes null, so the call falls back to the key already stored in preferences.
     */
    suspend fun start(): String? = start(null)

    override suspend fun start(clientKey: String?): String? {
        Napier.i(
            message = "Connecting...",
            tag = "PririNor"
        )

        // checkConnect is false because the socket is only connected after this call returns a
        // key. Example: with "k1" stored, start(null) sends "k1", and on success the key from the
        // response replaces it. On an error nothing is stored or connected.
        handleApiCall(
            apiCall = {
                messageRepository.start(clientKey ?: preferenceManager.getClientKey())
            },
            checkConnect = false,
            onSuccess = {
                it.customFields?.let { fields ->
                    _customFields.emit(fields.map { field -> field.toDomain() })
                }
                preferenceManager.setClientKey(it.clientKey)
                socketService.connect(it.clientKey)
            })

        // Returns the stored key rather than the response, so after a failed call this is the
        // earlier key or null.
        return preferenceManager.getClientKey()
    }

    override suspend fun stop() {
        Napier.i(
            message = "Disconnecting...",
            tag = "PririNor"
        )
        socketService.disconnect()
    }

    /**
     * The date is in epoch seconds cut to Int, so 1_700_000_123_456 ms becomes 1_700_000_123. At
     * most one attachment is attached, with the local file path as its link. The record returned
     * by addMessage is the one callers update afterwards.
     */
    private suspend fun createMessage(msg: String, attachedFile: IAttachment?): MessageDb {
        val message = MessageDb().apply {
            text = msg
            read = ReadStatus.UNREAD.status
            status = DeliveryStatus.SENDING.status
            type = MessageType.IN.type
            date = (Clock.System.now().toEpochMilliseconds() / 1000).toInt()
            attachedFile?.let {
                attachments = realmListOf(
                    AttachmentDb().apply {
                        link = attachedFile.filePath
                        contentType = attachedFile.mimeType
                        originalFileName = attachedFile.originalName
                        fileSize = attachedFile.fileSize
                        status = DeliveryStatus.SENDING.status
                    }
                )
            }
        }

        return messageRepository.addMessage(message)
    }

    /**
     * The Error branch runs inside handleApiCall's try, so when onError throws, that catch emits
     * the error again and calls onError a second time. The second rethrow then leaves
     * handleApiCall and reaches the caller. A null error is rethrown as a plain Exception.
     */
    private suspend fun uploadAttach(attachedFile: AttachedFile, attachmentDb: AttachmentDb) {
        handleApiCall(
            apiCall = {
                messageRepository.uploadAttach(attachedFile)
            },
            onError = {
                messageRepository.updateAttachment(attachmentDb, UploadAttachStatusUpdate3)
                throw it ?: Exception()
            },
            onSuccess = { response ->
                messageRepository.updateAttachment(attachmentDb, UploadAttachSentUpdate(response))
            }
        )
    }

    /**
     * Returns the keys of fieldSet that match no known custom field id. For example, with known
     * ids {1, 2} and keys {1, 5} the result is [5]; an empty fieldSet gives an empty list.
     */
    private fun validateFieldSet(fieldSet: Map<Int, String>): List<Int> {
        return fieldSet.keys.filter { key ->
            customFields.value.none { it.id == key }
        }
    }

    /**
     * Without a stored key, inboxMessageRethrow receives ClientIsNotAuthorizedException. With a
     * key, the call goes through handleApiCall with inboxMessageFailure for errors and
     * markMessageSent for the response.
     */
    private suspend fun inboxMessage(msg: MessageDb) {
        runWithClientKey(::inboxMessageRethrow) { clientKey ->
            handleApiCall(
                apiCall = {
                    inboxMessageCall(clientKey, msg)
                },
                onError = ::inboxMessageFailure,
                onSuccess =  { response ->
                    markMessageSent(msg, response)
                }
            )
        }
    }

    override suspend fun sendMessage(msg: String) {
        // The message is stored before any network call, so it exists locally even when sending
        // fails.
        val msgItem = createMessage(msg, null)

        try {
            inboxMessage(msgItem)
        } catch (e: Exception) {
            // Any exception that escapes inboxMessage leaves the stored message updated with
            // SendMessageStatusUpdate2.
            messageRepository.updateMessage(msgItem, SendMessageStatusUpdate2)
        }
    }

    override suspend fun sendMessage(msg: String, attachedFile: AttachedFile) {
        val message = createMessage(msg, attachedFile)

        try {
            // The attachment is matched by its link, which createMessage set to filePath.
            val attachment = message.attachments.firstOrNull { it.link == attachedFile.filePath }
            attachment?.let {
                uploadAttach(attachedFile, attachment)
                // Only reached when uploadAttach did not throw, so the file is kept when the
                // upload fails.
                attachedFile.clearFile()
            }

            // The message is re-read so that inboxMessage sends the attachment data stored by the
            // upload. It falls back to the original record when getMessage returns null.
            val msgNew = messageRepository.getMessage(message.id.toString(), message.realId)
            inboxMessage(msgNew ?: message)
        } catch (e: Exception) {
            messageRepository.updateMessage(message, SendMessageStatusUpdate5)
        }
    }

    override suspend fun resendMessage(message: Message) {
        // Both the given status and the stored status must be NOT_DELIVERED. A message missing
        // from the database is skipped without any error.
        if (message.status != DeliveryStatus.NOT_DELIVERED) return

        var msgDb =
            messageRepository.getMessage(message.id, message.realId) ?: return

        if (msgDb.status != DeliveryStatus.NOT_DELIVERED.status) return
        var hasAttachments = false
        try {
            // Only attachments marked NOT_DELIVERED are uploaded again. A failed upload throws out
            // of forEach, skips the remaining attachments and goes to the catch.
            msgDb.attachments.forEach { attachment ->
                if (attachment.status == DeliveryStatus.NOT_DELIVERED.status) {
                    hasAttachments = true
                    uploadAttach(AttachedFile.fromDb(attachment), attachment)
                }
            }
            // The status is set to SENDING before inboxing; if inboxMessage throws, the catch
            // below sets it back to NOT_DELIVERED.
            messageRepository.updateMessage(msgDb, resendMessageSending)
            // Re-read the message so that uploaded attachment data is sent
            if (hasAttachments) {
                msgDb = messageRepository.getMessage(message.id, message.realId) ?: msgDb
            }
            inboxMessage(msgDb)
        } catch (_: Exception) {
            messageRepository.updateMessage(msgDb, resendMessageNotDelivered)
        }
    }

    override suspend fun read() {
        runWithClientKey(null) {
            // Needs a stored key and a connected socket; failures only reach _error.
            handleApiCall(apiCall = { readMessage(it) })
        }
    }

    override suspend fun sendClientParams(
        name: String,
        phone: String,
        fieldSet: Map<Int, String>
    ) {
        val invalidKeys = validateFieldSet(fieldSet)
        if (invalidKeys.isNotEmpty()) {
            // An unknown field id stops the call before any network request.
            _error.emit(UnknownFieldSetException(invalidKeys))
            return
        }

        // Example: fieldSet {3: "a"}, name "Ann" and phone "" give {"3": "a", "name": "Ann"}.
        // Empty name or phone values are left out.
        val params = mutableMapOf<String, String>().apply {
            putAll(fieldSet.mapKeys { it.key.toString() })
            if (name.isNotEmpty()) put("name", name)
            if (phone.isNotEmpty()) put("phone", phone)
        }
        Napier.i(
            message = "Send client params: $params",
            tag = "PririNor"
        )

        runWithClientKey(null) {
            handleApiCall(apiCall = { sendClientParamsCall(it, params) })
        }
    }

    override suspend fun fetchMessages() {
        fetchMessagesWithDate(null)
    }

    override suspend fun fetchNewMessages() {
        // On an empty list the date is null, so this behaves like fetchMessages.
        fetchMessagesWithDate(_messages.value.firstOrNull()?.date)
    }

    /**
     * Only a checkConnect of true enforces the connection check; null and false skip it. A Success
     * with null data skips onSuccess. A returned Error and any thrown exception, including one
     * from onSuccess, are each emitted to _error and then passed to onError.
     */
    private suspend fun <T> handleApiCall(
        apiCall: suspend () -> NetworkResult<T>,
        checkConnect: Boolean? = true,
        onError: (suspend (e: Exception?) -> Unit)? = null,
        onSuccess: (suspend (data: T) -> Unit)? = null
    ) {
        try {
            when {
                (checkConnect == true && connectionStatus.value != ConnectionState.CONNECTED) -> {
                    throw MissedConnectionException()
                }
            }

            when (val result = apiCall()) {
                is NetworkResult.Error -> {
                    _error.emit(result.error)
                    onError?.invoke(result.error)
                }

                is NetworkResult.Success -> {
                    result.data?.let { onSuccess?.invoke(it) }
                }
            }
        } catch (e: Exception) {
            _error.emit(e)
            onError?.invoke(e)
        }
    }

    // Runs the action with the stored client key or reports that the client is not authorized
    private suspend fun runWithClientKey(
        onError: (suspend (e: Exception) -> Unit)?,
        action: suspend (clientKey: String) -> Unit
    ) {
        // The key is read once per call. When it is null the action does not run, and the
        // exception is both emitted and passed to onError.
        val clientKey = preferenceManager.getClientKey()
        if (clientKey != null) {
            action(clientKey)
            return
        }
        val exception = ClientIsNotAuthorizedException()
        _error.emit(exception)
        onError?.invoke(exception)
    }

    private suspend fun fetchMessagesWithDate(date: Instant?) {
        runWithClientKey(null) {
            handleApiCall(
                apiCall = { FetchMessagesAction(this, it, date)() },
                onSuccess = { fetchMessagesWithDateHandler(it) }
            )
        }
    }

    internal fun handleChangeOperator(changeOperator: ChangeOperator) {
        // Replaces the whole operator, so typing state set by earlier typing events is not carried
        // over.
        _operator.value = changeOperator.toDomain(settings)
    }

    internal suspend fun handleNewMessage(message: MessageEvent) {
        // Storage errors go to _error instead of propagating to the caller.
        try {
            messageRepository.createOrUpdateMessage(message)
        } catch (e: Exception) {
            _error.emit(e)
        }
    }

    internal fun handleOperatorTypingEvent(operatorTyping: ChangeOperatorTyping) {
        _operator.value?.let {
            // Only the typing flag changes; the other operator fields are copied from the current
            // value.
            _operator.value = it.copy(typing = operatorTyping.status)
        }
    }

    companion object
}
