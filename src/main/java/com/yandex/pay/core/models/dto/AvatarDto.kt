/*
 * Serializable holder of two optional avatar URL strings. A field missing from the input
 * deserializes as null.
 */
package com.yandex.pay.core.models.dto

import kotlinx.serialization.Serializable

@Serializable
public class AvatarDto(
    public val lodpiUrl: String? = null,
    public val hidpiUrl: String? = null,
)
