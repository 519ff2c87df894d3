/*
 * Hands each socket operator-typing event to the desk in order, and cancels the channel once
 * consumption stops.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

internal class OperatorTypingCollector(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.socketService.operatorTypingEvent.consumeEach { desk.handleOperatorTypingEvent(it) }
    }
}
