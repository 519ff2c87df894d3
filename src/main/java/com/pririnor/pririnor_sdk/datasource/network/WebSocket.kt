/*
 * Wraps one OkHttp client and the latest socket it opened. It forwards OkHttp's callbacks to the
 * SDK's own listener, which hears them on OkHttp's threads, and sends and closes through that
 * socket.
 */
package com.pririnor.pririnor_sdk.datasource.network

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.utils.wssUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One socket at a time to settings.wssUrl; the listener hears of it on OkHttp's threads. A close
 * started by the server is answered, so that the listener hears onClosed.
 */
internal class WebSocket(private val settings: Settings) {

    private val client = OkHttpClient()
    /**
     * openSocket overwrites this, so closeSocket and sendMessage act only on the socket opened
     * last.
     */
    private var socket: okhttp3.WebSocket? = null

    fun openSocket(clientId: String, listener: WebSocketListener) {
        // The url comes from the settings plus the client id.
        val request = Request.Builder().url(wssUrl(settings, clientId)).build()
        socket = client.newWebSocket(request, object : okhttp3.WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = listener.onOpen()

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = listener.onMessage(text)

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                listener.onClosing(code, reason)
                // OkHttp reports onClosed only after both sides have closed, so the close is
                // answered with 1000, a normal closure.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) = listener.onClosed(code, reason)

            // After a failure OkHttp calls nothing else on this socket, so the listener gets no
            // onClosed then.
            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) = listener.onFailure(t)
        })
    }

    fun closeSocket(code: Int, reason: String) {
        // Does nothing before the first openSocket.
        socket?.close(code, reason)
    }

    fun sendMessage(msg: String) {
        // Does nothing before the first openSocket; OkHttp queues the frame and reports whether it
        // could, and that answer is not passed on.
        socket?.send(msg)
    }
}
