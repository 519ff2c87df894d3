package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An attachment on the wire: link is the server path of the uploaded file; id is set by the server
 * and absent from what the client sends.
 */
@Serializable
data class AttachmentDto(
    val id: Long? = null,
    @SerialName("file_size")
    val fileSize: Int,
    @SerialName("content_type")
    val contentType: String,
    val link: String,
    @SerialName("original_file_name")
    val originalFileName: String? = null,
)
