/*
 * Holds the decoded start response: a client key, chat center details, the active channel number
 * and optional custom fields.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys follow the snake_case SerialName values; a JSON null for custom_fields decodes to null
 * rather than failing.
 */
@Serializable
internal data class StartResponseDto(
    @SerialName("client_key") val clientKey: String,
    @SerialName("chat_center") val chatCenter: ChatCenterDto,
    @SerialName("active_channel") val activeChannel: Int,
    @SerialName("custom_fields") val customFields: List<ClientFieldDto>?,
)
