/*
 * Wraps a SocketAdapter with typed event delivery, a ping/pong keep-alive and bounded automatic
 * reconnection. The init block installs the adapter listeners: state changes update
 * connectionStatus and may start a reconnect or the keep-alive, parsed messages are dispatched
 * into three channels, and adapter errors go to socketError. connect must run first because it
 * sets clientKey and inWork, which reconnection requires. disconnect clears inWork so that later
 * CLOSED states start no retries.
 */
package com.pririnor.pririnor_sdk.services

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.datasource.services.SocketAdapter
import com.pririnor.pririnor_sdk.datasource.utils.socketEventDeserialize
import com.pririnor.pririnor_sdk.datasource.utils.socketEventSerialize
import com.pririnor.pririnor_sdk.exceptions.NetworkException
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SocketServiceImpl(private val socketAdapter: SocketAdapter, private val settings: Settings) : SocketService {
    /**
     * The Unconfined dispatcher starts launched work on the calling thread, here the adapter's
     * callback thread, and keeps it there until the first suspension.
     */
    private val socketScope = CoroutineScope(Dispatchers.Unconfined)

    private val _socketError: MutableStateFlow<Throwable?> = MutableStateFlow(socketAdapter.socketError)
    override var socketError: StateFlow<Throwable?> = _socketError.asStateFlow()

    private val _connectionStatus: MutableStateFlow<ConnectionState> = MutableStateFlow(socketAdapter.currentConnectionState)
    override val connectionStatus: StateFlow<ConnectionState> = _connectionStatus.asStateFlow()

    /**
     * UNLIMITED capacity lets send return without waiting for a consumer, so events queue until
     * they are read.
     */
    override var newMessageEvent = Channel<MessageEvent>(Channel.UNLIMITED)
    override var changeOperatorEvent = Channel<ChangeOperator>(Channel.UNLIMITED)
    override var operatorTypingEvent = Channel<ChangeOperatorTyping>(Channel.UNLIMITED)

    /**
     * A non-null job here blocks a second reconnect from starting while one is running.
     */
    private val reconnectJob = MutableStateFlow<Job?>(null)
    private val pingPongJob = MutableStateFlow<Job?>(null)

    private var clientKey: String? = null
    private var inWork = false

    /**
     * Counts reconnect launches and is compared with settings.attemptsToReconnect. It is reset to
     * zero on each CONNECTED state while inWork.
     */
    private var currentAttempt = 0

    /**
     * An exception escaping a job launched with this handler becomes the socketError value instead
     * of propagating.
     */
    private val errorCoroutineHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _socketError.value = exception
            }
        }

    init {
        socketAdapter.connectionStateListener = {
            _connectionStatus.value = it
            if (shouldReconnect()) reconnect()
            if (it == ConnectionState.CONNECTED && inWork) {
                currentAttempt = 0
                pingPong()
            }
        }

        socketAdapter.messageListener = {
            try {
                // A payload that fails to parse is logged and dropped.
                val socketEvent = socketEventDeserialize(it)

                socketScope.launch(errorCoroutineHandler) {
                    handleEvent(socketEvent)
                }
            } catch (e: Exception) {
                Napier.e(e.message ?: "Error", tag = "Socket Deserialize Error")
            }
        }

        socketAdapter.socketErrorListener = {
            _socketError.value = it
        }
    }

    /**
     * Each Action payload goes to the channel matching its runtime type; payloads of any other
     * type are ignored.
     */
    private suspend fun handleActionEvent(actionEvent: SocketEvent.Action<out BaseEvent>) {
        when {
            actionEvent.data is MessageEvent -> newMessageEvent.send(actionEvent.data)
        }

        when {
            actionEvent.data is ChangeOperator -> changeOperatorEvent.send(actionEvent.data)
        }

        when {
            actionEvent.data is ChangeOperatorTyping -> operatorTypingEvent.send(actionEvent.data)
        }
    }

    private suspend fun handleEvent(socketEvent: SocketEvent<out BaseEvent>) {
        when (socketEvent) {
            is SocketEvent.Action -> handleActionEvent(socketEvent)
            is SocketEvent.Simple -> handleSimpleEvent(socketEvent)
            // Confirmations and unknown objects need no answer
            else -> Unit
        }
    }

    /**
     * Only "pong" is acted on, and it schedules the next ping, which closes the keep-alive loop.
     */
    private fun handleSimpleEvent(simpleEvent: SocketEvent.Simple) {
        when (simpleEvent.message) {
            "pong" -> pingPong()
        }
    }

    // Sends a ping after 5 seconds while connected; each "pong" schedules the next one.
    private fun pingPong(){
        val job = socketScope.launch(errorCoroutineHandler) {
            delay(5000L)
            // If the connection dropped during the delay, no ping is sent and the loop stops until
            // a CONNECTED state restarts it.
            if (connectionStatus.value != ConnectionState.CONNECTED) {
                return@launch
            }
            val message = socketEventSerialize(SocketEvent.Action("ping"))
            socketAdapter.send(message)
        }
        pingPongJob.value = job
        job.invokeOnCompletion {
            pingPongJob.value = null
        }
    }

    private fun reconnect() {
        // Together with the completion handler, this guard makes attempts serial: connect, wait
        // settings.reconnectTimeout, then check again.
        if (reconnectJob.value != null) return
        currentAttempt++
        pingPongJob.value?.cancel()
        Napier.i("Start reconnection", tag = "Socket")
        val job = socketScope.launch(errorCoroutineHandler) {
            // clientKey cannot be null here, because both call sites run reconnect only after
            // shouldReconnect, which requires a key.
            socketAdapter.connect(clientKey!!)
            delay(settings.reconnectTimeout)
        }
        reconnectJob.value = job
        job.invokeOnCompletion {
            reconnectJob.value = null
            Napier.i(
                "Reconnection job complete, " +
                        "${socketAdapter.currentConnectionState}, should reconnect: ${shouldReconnect()}",
                tag = "Socket"
            )
            // Example: with attemptsToReconnect = 3, a third attempt with no CONNECTED reset
            // during its delay sets a cantReconnect error, and shouldReconnect then returns false.
            if (currentAttempt >= settings.attemptsToReconnect) {
                _socketError.value = NetworkException.cantReconnect(1000)
            }
            if (shouldReconnect()) reconnect()
        }
    }

    /**
     * Reconnection needs all of these: auto-reconnect is enabled, attempts remain, the adapter
     * reports CLOSED, and a session with a key is wanted.
     */
    private fun shouldReconnect(): Boolean {
        return settings.autoReconnect && currentAttempt < settings.attemptsToReconnect &&
                socketAdapter.currentConnectionState == ConnectionState.CLOSED &&
                inWork && clientKey != null
    }

    override fun connect(clientKey: String) {
        socketAdapter.connect(clientKey)
        inWork = true
        this.clientKey = clientKey
    }

    override fun disconnect() {
        // inWork is cleared before the adapter disconnects, so the resulting CLOSED state fails
        // shouldReconnect and no retry starts.
        inWork = false
        pingPongJob.value?.cancel()
        socketAdapter.disconnect()
    }
}
