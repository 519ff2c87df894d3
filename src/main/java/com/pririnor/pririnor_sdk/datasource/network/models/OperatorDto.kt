/*
 * Serializable operator with a required name and an avatar that defaults to null when absent.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class OperatorDto(
    val name: String,
    val avatar: String? = null
)
