/*
 * Connects ChatView to the chat SDK client, which is built from CHAT_SETTINGS on first use. On
 * first attach, four coroutines start on the main thread. One redraws the whole list on every
 * message change, one reports that the operator is typing, and one reports SDK errors. The last
 * starts the session, waits for CONNECTED, then fetches the history and marks it read. A
 * SupervisorJob keeps one failing coroutine from cancelling the others. Sending text or a file
 * only launches SDK calls; onDestroy stops the client before cancelling the scope.
 */
package com.dalnonor.intouch.ui.authorized.chat

import android.net.Uri
import android.provider.OpenableColumns
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.authorized.chat.model.ChatMessage
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.localise
import com.pririnor.pririnor_sdk.AttachedFile
import com.pririnor.pririnor_sdk.IPririNor
import com.pririnor.pririnor_sdk.PririNor
import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.create
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat with an operator, opened from the support tab, the My tab or a deep link (then on the
 * root router), or full screen. The conversation is the chat SDK's: it is started (the stored
 * client key keeps the same conversation), its history fetched and marked read, and every change
 * of its messages is shown.
 */
@InjectViewState
@FragmentScope
class ChatPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val repository: UserRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val winPermission: WinPermission
) : BasePresenter<ChatView>() {

    /**
     * Set by ChatFragment.providePresenter before the first attach; it also picks the router that
     * back uses.
     */
    var isFullScreen = false

    /**
     * The main dispatcher lets the collectors call viewState directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Built with the application context, which outlives this screen, when onFirstViewAttach first
     * touches it.
     */
    private val chat: IPririNor by lazy { PririNor.create(CHAT_SETTINGS, context.applicationContext) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.enableFullScreenMode(isFullScreen)
        scope.launch { chat.messages.collect { viewState.setData(it.toChatMessages()) } }
        scope.launch {
            // An unchanged operator value is not reported twice; a null typing flag counts as not
            // typing.
            chat.operator.filterNotNull().distinctUntilChanged().collect { operator ->
                if (operator.typing == true) viewState.showMessage(localise(R.string.chat_operator_typing, operator.name))
            }
        }
        // Every non-null error shows the same generic text.
        scope.launch { chat.error.filterNotNull().collect { viewState.showMessage(localise(R.string.chat_error)) } }
        scope.launch {
            chat.start()
            // Suspends until the first CONNECTED state, so the fetch and the read never run before
            // the connection exists; if that state never comes, the coroutine waits until the
            // scope is cancelled.
            chat.connectionStatus.first { it == ConnectionState.CONNECTED }
            chat.fetchMessages()
            chat.read()
        }
    }

    fun sendPressed(message: String) {
        scope.launch { chat.sendMessage(message) }
    }

    /** The picked file is copied for the chat (the SDK deletes its copy once uploaded) and sent. */
    fun filePicked(uri: Uri) {
        scope.launch {
            // The IO dispatcher keeps the query and the copy off the main thread.
            val file = withContext(Dispatchers.IO) {
                val resolver = context.contentResolver
                // The display name comes from the provider, then from the Uri's last path segment,
                // then falls back to "file".
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file"
                // Only the part after the last slash names the copy, so the copy stays in
                // cacheDir; for example "a/b.pdf" becomes "b.pdf". Empty, ".", or ".." becomes
                // "file". A cached file with the same name is overwritten.
                val copy = File(context.cacheDir, name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
                // When no stream can be opened, the block yields null and nothing is sent.
                resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return@withContext null
                // The MIME type falls back to application/octet-stream; the original name is kept
                // as the name shown.
                AttachedFile(copy.path, resolver.getType(uri) ?: "application/octet-stream", name)
            } ?: return@launch
            // The file goes out as a message with empty text.
            chat.sendMessage("", file)
        }
    }

    fun backPressed() {
        // Deep-link and full-screen chats were opened on the root router, so they close there; the
        // others close on the MAIN tab router.
        if (isDeepLinkNavigation || isFullScreen) router.exit() else tabRouter.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop runs on the Default dispatcher, and the scope is cancelled only after it finishes,
        // so cancelling cannot cut stop short.
        scope.launch(Dispatchers.Default) { chat.stop() }.invokeOnCompletion { scope.cancel() }
    }

    /** Oldest first, with a date row before the first message of each day. */
    private fun List<Message>.toChatMessages(): List<ChatMessage> {
        val zone = ZoneId.systemDefault()
        val rows = mutableListOf<ChatMessage>()
        var day: java.time.LocalDate? = null
        // Messages without a date sort first and are placed at epoch second 0, in the system zone.
        sortedBy { it.date }.forEach { message ->
            val time = Instant.ofEpochSecond(message.date?.epochSeconds ?: 0).atZone(zone)
            // day holds the last date that got a row, so only a change of day adds a date row.
            if (time.toLocalDate() != day) {
                day = time.toLocalDate()
                // The date row's id is the negative epoch day; 2 January 1970 gives -1. The row is
                // drawn as a read operator row showing the day in Russian, such as "5 марта".
                rows += ChatMessage(-time.toLocalDate().toEpochDay(), "", time.toEpochSecond(), "", emptyList(),
                    time.format(DAY_FORMAT), ChatMessage.STATUS_TYPE.READ, ChatMessage.USER_TYPE.ADMIN)
            }
            // Messages for which inMessage() is true are drawn as the user's and get their
            // delivery status.
            val isUser = message.inMessage()
            rows += ChatMessage(
                id = message.realId,
                message = message.text.orEmpty(),
                epochTime = time.toEpochSecond(),
                messageDateTime = time.format(TIME_FORMAT) + if (isUser) " · " + localise(message.status.title()) else "",
                files = message.attachments.orEmpty().map { ChatMessage.Files(it.link, it.originalFileName ?: it.link.substringAfterLast('/')) },
                deliveryStatus = if (message.read == ReadStatus.READ) ChatMessage.STATUS_TYPE.READ else ChatMessage.STATUS_TYPE.UNREAD,
                userType = if (isUser) ChatMessage.USER_TYPE.USER else ChatMessage.USER_TYPE.ADMIN
            )
        }
        return rows
    }

    /**
     * Used as an expression without else, so every DeliveryStatus needs a branch here.
     */
    private fun DeliveryStatus.title() = when (this) {
        DeliveryStatus.SENDING -> R.string.chat_status_sending
        DeliveryStatus.SENT -> R.string.chat_status_sent
        DeliveryStatus.DELIVERED -> R.string.chat_status_delivered
        DeliveryStatus.NOT_DELIVERED -> R.string.chat_status_not_delivered
    }

    companion object {
        /** The operator's chat service: the app's widget token and the service's hosts. */
        private val CHAT_SETTINGS = Settings(
            authToken = "intouch-chat",
            baseHost = "https://chat.operator.example",
            wsHost = "wss://chat-ws.operator.example",
            storageHost = "https://chat-files.operator.example",
        )
        /**
         * A 24-hour clock, for example 09:05.
         */
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")
        /**
         * Day headers use Russian month names whatever the device locale.
         */
        private val DAY_FORMAT = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
    }
}
