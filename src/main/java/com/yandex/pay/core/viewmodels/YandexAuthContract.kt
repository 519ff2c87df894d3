package com.yandex.pay.core.viewmodels

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.YandexAuthToken
import com.yandex.pay.core.utils.Provider

/**
 * Signs the user in with the sign-in SDK for the given scopes; the result holds the token, or null
 * when the user cancelled.
 */
internal class YandexAuthContract(
    private val sdkProvider: Provider<*>
) : ActivityResultContract<Set<String>, Result<YandexAuthToken?>>() {

    private val sdk: YandexAuthSdk get() = sdkProvider.invoke() as YandexAuthSdk

    override fun createIntent(context: Context, input: Set<String>): Intent = sdk.createLoginIntent(input)

    override fun parseResult(resultCode: Int, intent: Intent?): Result<YandexAuthToken?> =
        runCatching { sdk.extractToken(resultCode, intent) }
}
