package com.yandex.authsdk

/**
 * Stand-in for the sign-in SDK's token: the OAuth token the sign-in service issued.
 */
class YandexAuthToken(val value: String)
