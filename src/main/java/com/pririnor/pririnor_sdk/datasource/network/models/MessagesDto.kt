/*
 * Serializable payload with a chat center read from key "chat_center", a message list, and an
 * operator left null when absent.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MessagesDto(
    @SerialName("chat_center")
    val chatCenter: ChatCenterDto,
    val messages: List<MessageDto>,
    val operator: OperatorDto? = null
)
