package com.pririnor.pririnor_sdk.datasource.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    @SerialName("error")
    val statusMessage: String?
) {
    // Only filled in by deserialization; not part of equals/hashCode/copy
    @SerialName("code")
    var statusCode: Int? = null
        private set

    /**
     * Declared outside the constructor, so this field is excluded from equals, hashCode and copy.
     */
    var success: Boolean? = null
        private set
}
