/*
 * Hands each socket new-message event to the desk in order, and cancels the channel once
 * consumption stops.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

internal class NewMessageCollector(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.socketService.newMessageEvent.consumeEach { desk.handleNewMessage(it) }
    }
}
