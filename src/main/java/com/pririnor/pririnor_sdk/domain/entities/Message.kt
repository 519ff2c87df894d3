/*
 * A message with read and delivery state, type, optional time, text and attachments.
 */
package com.pririnor.pririnor_sdk.domain.entities

import kotlinx.datetime.Instant

data class Message(
    val id: String,
    val realId: Long = 0,
    val read: ReadStatus,
    val status: DeliveryStatus,
    val text: String? = "",
    val type: MessageType,
    val date: Instant?,
    val attachments: List<Attachment>? = null
) {
    /**
     * True only for IN and RATING_IN; every other type counts as not incoming.
     */
    fun inMessage() = listOf(MessageType.IN, MessageType.RATING_IN).contains(this.type)

}
