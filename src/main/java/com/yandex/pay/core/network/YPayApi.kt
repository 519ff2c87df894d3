/*
 * Declares the user-info fetch, which delivers decoded user data or an error through callbacks.
 */
package com.yandex.pay.core.network

import com.yandex.pay.core.models.dto.UserInfoDto

internal interface YPayApi {
    fun getUserInfo(
        onSuccess: (UserInfoDto) -> Unit,
        onFailure: (Throwable) -> Unit,
    )
}
