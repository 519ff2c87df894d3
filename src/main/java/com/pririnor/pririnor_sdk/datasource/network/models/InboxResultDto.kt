/*
 * Carries one success flag that kotlinx.serialization converts to and from JSON.
 */
package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.Serializable

@Serializable
data class InboxResultDto(
    val success: Boolean
)
