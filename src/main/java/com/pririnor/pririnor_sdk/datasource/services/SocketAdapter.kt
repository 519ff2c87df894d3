/*
 * Defines a socket wrapper with connect, disconnect and send, exposing connection state, the last
 * error and incoming messages through properties and single listeners.
 */
package com.pririnor.pririnor_sdk.datasource.services

interface SocketAdapter {

    fun connect(clientId: String)

    fun disconnect()

    val currentConnectionState: ConnectionState

    var connectionStateListener: ((ConnectionState) -> Unit)?

    val socketError: Throwable?

    var socketErrorListener: ((Throwable?) -> Unit)?

    fun send(msg: String)

    var messageListener: ((String) -> Unit)?
}
