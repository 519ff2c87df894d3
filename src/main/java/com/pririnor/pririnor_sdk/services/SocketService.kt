/*
 * Declares a socket connection contract: state flows expose the latest error and connection state,
 * channels deliver message, operator-change and operator-typing events, connect opens a session
 * with a client key and disconnect ends it.
 */
package com.pririnor.pririnor_sdk.services

import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

interface SocketService {
    var socketError: StateFlow<Throwable?>
    val connectionStatus: StateFlow<ConnectionState>
    var newMessageEvent: Channel<MessageEvent>
    var changeOperatorEvent: Channel<ChangeOperator>
    var operatorTypingEvent: Channel<ChangeOperatorTyping>
    fun connect(clientKey: String)
    fun disconnect()
}
