package com.yandex.pay.core.utils

/**
 * This error means that during API request, was an authorization error.
 */
class AuthorizationException(
    message: String,
) : XPlatApiException(message)
