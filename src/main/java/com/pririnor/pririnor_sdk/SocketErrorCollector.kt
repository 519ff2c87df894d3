/*
 * Suspends while collecting socket errors and relays each one into the desk's error stream.
 */
package com.pririnor.pririnor_sdk

internal class SocketErrorCollector(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.socketService.socketError.collect(ErrorFlowCollector(desk))
    }
}
