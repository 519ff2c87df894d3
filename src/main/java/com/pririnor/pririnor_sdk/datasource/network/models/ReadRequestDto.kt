/*
 * Holds a widget token and client ID, serialized by kotlinx.serialization under the snake_case
 * JSON keys widget_token and client_id.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadRequestDto(
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("client_id")
    val clientId: String,
)
