/*
 * Keeps the token as one string under a fixed preferences key. load wraps a stored string back
 * into an OAuthToken, or gives null when the key is absent. save and clear both commit
 * asynchronously through apply.
 */
package com.yandex.pay.core.storage

import android.content.SharedPreferences
import com.yandex.pay.core.data.OAuthToken

/**
 * Keeps the user's OAuth token in the SDK's preferences.
 */
internal class SharedPreferencesAuthTokenStorage(
    private val prefs: SharedPreferences
) : Storage<OAuthToken> {
    override fun load(): OAuthToken? = prefs.getString(KEY_TOKEN, null)?.let { OAuthToken(it) }

    override fun save(value: OAuthToken) {
        prefs.edit().putString(KEY_TOKEN, value.value).apply()
    }

    override fun clear() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    private companion object {
        const val KEY_TOKEN = "oauth_token"
    }
}
