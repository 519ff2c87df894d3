package com.yandex.authsdk

import android.content.Context

/**
 * Stand-in for the sign-in SDK's options (com.yandex.android:authsdk, whose served 2.1.0 has no
 * Builder): only the members the payment SDK calls.
 */
class YandexAuthOptions private constructor(val context: Context, val isLoggingEnabled: Boolean) {
    class Builder(private val context: Context) {
        private var loggingEnabled = false

        fun enableLogging(): Builder = apply { loggingEnabled = true }

        fun build(): YandexAuthOptions = YandexAuthOptions(context, loggingEnabled)
    }
}
