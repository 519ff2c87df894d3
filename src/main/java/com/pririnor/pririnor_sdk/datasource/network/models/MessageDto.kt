/*
 * Represents one message as JSON for kotlinx.serialization, mapping the keys from and remote_id to
 * clientID and remoteId.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent attachments or remote_id keys decode as null; every other key is required.
 */
@Serializable
data class MessageDto(
    val id: Long,
    @SerialName("from")
    val clientID: Int,
    val read: Int,
    val status: Int,
    val text: String,
    val type: Int,
    val date: Int,
    val attachments: List<AttachmentDto>? = null,
    @SerialName("remote_id")
    val remoteId: String? = null
)
