/*
 * Serializable custom field with a map of nullable names, a FieldType and a value.
 */
package com.pririnor.pririnor_sdk.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class CustomField(
    val id: Int,
    val name: Map<String, String?>,
    val type: FieldType,
    val value: String,
)
