/*
 * Maps auth method names to and from the AuthMethods enum.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

/**
 * Matching ignores case using the default locale, and any other name, including an empty one,
 * yields null.
 */
fun authMethodFromString(value: String): AuthMethods? = when (value.toUpperCase(Locale.getDefault())) {
    "PAN_ONLY" -> AuthMethods.PAN_ONLY
    "CLOUD_TOKEN" -> AuthMethods.CLOUD_TOKEN
    else -> null
}

fun authMethodToString(value: AuthMethods): String = when (value) {
    AuthMethods.PAN_ONLY -> "PAN_ONLY"
    AuthMethods.CLOUD_TOKEN -> "CLOUD_TOKEN"
}

enum class AuthMethods {
    PAN_ONLY,
    CLOUD_TOKEN,
}
