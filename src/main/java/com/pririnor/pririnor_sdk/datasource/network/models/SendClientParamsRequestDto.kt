/*
 * Bundles a widget token, client ID and a string-to-string map for serialization; the two IDs use
 * snake_case keys, while the map keeps the key data.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendClientParamsRequestDto(
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("client_id")
    val clientId: String,
    val data: Map<String, String>,
)
