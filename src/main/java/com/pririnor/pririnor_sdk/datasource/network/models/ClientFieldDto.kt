/*
 * Serializable client field whose name maps string keys to nullable strings; value stays a plain
 * string.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ClientFieldDto(
    val id: Int,
    val name: Map<String, String?>,
    val type: String,
    val value: String
)
