package com.yandex.pay.core.data

import com.yandex.authsdk.YandexAuthToken

/**
 * Under the hook class which wrap [YandexAuthToken] and provides conversion functions.
 */
@JvmInline
public value class OAuthToken(public val value: String) {

    public companion object {
        /**
         * The empty-string token is the marker that isEmpty compares against.
         */
        public fun empty(): OAuthToken = OAuthToken(value = "")

        public fun from(authToken: YandexAuthToken): OAuthToken {
            return OAuthToken(value = authToken.value)
        }
    }

    public fun isEmpty(): Boolean {
        // Value class equality compares the wrapped string, so only a token with value "" counts
        // as empty.
        return this == empty()
    }
}
