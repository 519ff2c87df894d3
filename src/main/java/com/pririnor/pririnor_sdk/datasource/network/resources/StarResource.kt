/*
 * Typed Ktor route for /start; id and clientKey travel as query parameters, the latter named
 * client_key.
 */
package com.pririnor.pririnor_sdk.datasource.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Resource("/start")
data class StarResource(
    val id: String,
    @SerialName("client_key")
    val clientKey: String? = null
)
