/*
 * Republishes each received list of messages into the desk's message stream unchanged, in the
 * order it arrives.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.domain.entities.Message

import kotlinx.coroutines.flow.FlowCollector

internal class MessagesFlowCollector(private val desk: PririNor) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        desk._messages.emit(value)
    }
}
