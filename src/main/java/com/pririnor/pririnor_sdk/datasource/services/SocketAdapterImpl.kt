/*
 * Wraps a WebSocket in a small state machine: connect, disconnect and the socket callbacks move
 * the state, and each change is pushed synchronously to the one registered listener. Setting a
 * state or error listener immediately replays the current value, so a late subscriber still sees
 * it. The error is cleared on each connect and recorded on failure, before the state turns CLOSED.
 */
package com.pririnor.pririnor_sdk.datasource.services

import com.pririnor.pririnor_sdk.datasource.network.WebSocket
import com.pririnor.pririnor_sdk.datasource.network.WebSocketListener
import io.github.aakira.napier.Napier

internal class SocketAdapterImpl(private val ws: WebSocket) : SocketAdapter {

    /**
     * Starts CLOSED, which is the only state connect accepts.
     */
    private var _currentConnectionState: ConnectionState = ConnectionState.CLOSED
        set(value) {
            field = value
            connectionStateListener?.invoke(value)
        }

    private var _socketError: Throwable? = null
        set(value) {
            field = value
            socketErrorListener?.invoke(value)
        }

    override var connectionStateListener: ((ConnectionState) -> Unit)? = null
        set(value) {
            field = value
            // Replays the current state at once, on the thread that sets the listener.
            value?.invoke(_currentConnectionState)
        }

    override var socketErrorListener: ((Throwable?) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(_socketError)
        }

    override var messageListener: ((String) -> Unit)? = null

    private val socketListener: WebSocketListener = object : WebSocketListener {
        override fun onClosed(code: Int, reason: String) {
            Napier.w("The socket was closed with code $code and reason $reason", tag = "Socket OnClosed")
            _currentConnectionState = ConnectionState.CLOSED
        }

        override fun onClosing(code: Int, reason: String) {
            Napier.d("The socket closing with code $code and reason $reason", tag = "Socket OnClosing")
            _currentConnectionState = ConnectionState.CLOSING
        }

        override fun onFailure(t: Throwable, code: Int?) {
            Napier.e(t.message ?: "Error", t, tag = "Socket OnFailure")
            // Falls back to close code 1000 when the failure carries no code.
            ws.closeSocket(code ?: 1000, t.message ?: "Error")
            // The error is set before the state, so a listener reacting to CLOSED can already read
            // socketError.
            _socketError = t
            _currentConnectionState = ConnectionState.CLOSED
        }

        override fun onMessage(msg: String) {
            Napier.d(msg, tag = "Socket OnMessage")
            // A message that arrives while no listener is set is logged and dropped.
            messageListener?.invoke(msg)
        }

        override fun onOpen() {
            Napier.d("The socket was opened", tag = "Socket OnOpen")
            _currentConnectionState = ConnectionState.CONNECTED
        }
    }

    override fun connect(clientId: String) {
        if (_currentConnectionState != ConnectionState.CLOSED) {
            throw IllegalStateException("The socket is available.")
        }
        // Clearing the error notifies the error listener with null before CONNECTING is reported.
        _socketError = null
        _currentConnectionState = ConnectionState.CONNECTING
        ws.openSocket(clientId, socketListener)
    }

    override fun disconnect() {
        if (_currentConnectionState != ConnectionState.CLOSED) {
            // CLOSED is reached only later, through onClosed or onFailure; calling again while
            // CLOSING closes the socket again.
            _currentConnectionState = ConnectionState.CLOSING
            ws.closeSocket(1000, "The user has closed the connection.")
        }
    }

    override val currentConnectionState: ConnectionState
        get() = _currentConnectionState

    override val socketError: Throwable?
        get() = _socketError

    override fun send(msg: String) {
        // Sending while CONNECTING or CLOSING throws as well, not only after the connection drops.
        if (_currentConnectionState != ConnectionState.CONNECTED) {
            throw IllegalStateException("The connection is lost.")
        }
        Napier.d(msg, tag = "Socket SendMessage")
        ws.sendMessage(msg)
    }
}
