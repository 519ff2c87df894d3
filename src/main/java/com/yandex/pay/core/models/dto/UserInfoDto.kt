package com.yandex.pay.core.models.dto

import kotlinx.serialization.Serializable

/**
 * The user_info payload; every field may be missing.
 */
@Serializable
public class UserInfoDto(
    public val name: String? = null,
    public val uid: String? = null,
    public val avatar: AvatarDto? = null,
)
