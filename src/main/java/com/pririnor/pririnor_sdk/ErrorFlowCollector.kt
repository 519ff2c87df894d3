/*
 * Forwards every value from a Throwable flow, null included, into the desk's error stream.
 */
package com.pririnor.pririnor_sdk

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlowCollector(private val desk: PririNor) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) {
        desk._error.emit(value)
    }
}
