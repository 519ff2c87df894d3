/*
 * Hands each socket operator-change event to the desk in order, and cancels the channel once
 * consumption stops.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.channels.consumeEach

internal class ChangeOperatorCollector(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.socketService.changeOperatorEvent.consumeEach { desk.handleChangeOperator(it) }
    }
}
