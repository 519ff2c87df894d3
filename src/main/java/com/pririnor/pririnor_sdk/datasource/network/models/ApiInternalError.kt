package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a 5xx reply, with the keys of [ApiError]; either field may be missing.
 */
@Serializable
data class ApiInternalError(
    @SerialName("code")
    val statusCode: Int? = null,
    @SerialName("error")
    val statusMessage: String? = null,
)
