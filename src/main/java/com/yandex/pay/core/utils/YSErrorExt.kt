package com.yandex.pay.core.utils

import com.yandex.xplat.common.NetworkError
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.APIError
import com.yandex.xplat.yandex.pay.ExternalConvertibleError
import com.yandex.xplat.yandex.pay.ExternalErrorKind

/**
 * True when the backend refused the user's token (HTTP 401, in the answer or its envelope).
 */
internal fun YSError.isAuthorizationError(): Boolean = when (this) {
    is APIError -> code == 401
    is ExternalConvertibleError -> kind == ExternalErrorKind.authorization
    is NetworkError.NetworkErrorBadCode -> code == 401
    else -> false
}
