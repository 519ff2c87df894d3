/*
 * Ktor resource for /messages; its fields become query parameters under their SerialName keys.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Resource("/messages")
@Serializable
data class Messages(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("widget_token")
    val widgetToken: String,
    @SerialName("created_after")
    val lastMessageDate: Long?,
)
