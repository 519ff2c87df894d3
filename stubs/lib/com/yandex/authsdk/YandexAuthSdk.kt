package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Stand-in for the sign-in SDK (com.yandex.android:authsdk): the login intent asks the sign-in
 * service for a token with the given scopes, and its result carries the token when the user signed
 * in (the service puts it in EXTRA_TOKEN). Only the members the payment SDK calls.
 */
class YandexAuthSdk(private val context: Context, private val options: YandexAuthOptions) {

    fun createLoginIntent(scopes: Set<String>?): Intent =
        Intent(ACTION_LOGIN)
            .setPackage(context.packageName)
            .putStringArrayListExtra(EXTRA_SCOPES, ArrayList(scopes.orEmpty()))

    /**
     * The token of a successful sign-in; null when the user cancelled.
     */
    fun extractToken(resultCode: Int, data: Intent?): YandexAuthToken? {
        // Any failure or missing token gives null here, whereas the sign-in SDK throws
        // YandexAuthException when the result carries an error.
        if (resultCode != Activity.RESULT_OK || data == null) return null
        val token = data.getStringExtra(EXTRA_TOKEN) ?: return null
        return YandexAuthToken(token)
    }

    companion object {
        const val ACTION_LOGIN = "com.yandex.auth.intent.action.LOGIN"
        const val EXTRA_SCOPES = "com.yandex.auth.SCOPES"
        const val EXTRA_TOKEN = "com.yandex.auth.EXTRA_TOKEN"
    }
}
