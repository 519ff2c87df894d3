/*
 * Network model for a client record, decoded with kotlinx.serialization.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys clientID and companyID are renamed; other keys match property names.
 */
@Serializable
internal data class ClientDto(
    val id: Int,
    @SerialName("clientID")
    val clientId: Int,
    @SerialName("companyID")
    val companyId: Int,
    val created: Int,
    val updated: Int,
    val deleted: Boolean,
)
