/*
 * Serializable inbox request; token, client id and remote id use snake_case JSON keys.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InboxRequestDto(
    @SerialName("widget_token") val widgetToken: String,
    @SerialName("client_id") val clientId: String,
    val body: String,
    val attachments: List<AttachmentDto>? = listOf(),
    @SerialName("remote_id") val remoteId: String?,
)
