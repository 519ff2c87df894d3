/*
 * Holds one message event as a serializable data class, mapping the snake_case keys "sent_at" and
 * "remote_id" to Kotlin names; fields without defaults must appear in the input.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import com.pririnor.pririnor_sdk.datasource.network.models.AttachmentDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageEvent(
    val id: Long,
    val text: String,
    @SerialName("sent_at") val sentAt: Int,
    val created: Int? = null,
    val attachments: List<AttachmentDto>?,
    @SerialName("remote_id") val remoteId: String? = null,
    val type: Int? = null
) : BaseEvent() {
    companion object {
        /**
         * Constant tag for this event kind, reachable without an instance.
         */
        const val ACTION_NAME = "message"
    }
}
