/*
 * Network model whose only payload is a boolean status, decoded with kotlinx.serialization.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ChatCenterDto(
    val status: Boolean
)
