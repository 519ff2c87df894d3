/*
 * Suspends while collecting the repository's message lists and republishes each one through the
 * desk's stream.
 */
package com.pririnor.pririnor_sdk

internal class MessagesCollector(private val desk: PririNor) {
    suspend operator fun invoke() {
        desk.messageRepository.messages.collect(MessagesFlowCollector(desk))
    }
}
