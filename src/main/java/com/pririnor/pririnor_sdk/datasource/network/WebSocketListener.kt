/*
 * Callbacks for a socket's open, message, closing, closed and failure events.
 */
package com.pririnor.pririnor_sdk.datasource.network

interface WebSocketListener {
    fun onOpen()
    fun onMessage(msg: String)
    fun onClosing(code: Int, reason: String)
    fun onClosed(code: Int, reason: String)
    /**
     * The code defaults to 1000 when a caller leaves it out.
     */
    fun onFailure(t: Throwable, code: Int? = 1000)
}
