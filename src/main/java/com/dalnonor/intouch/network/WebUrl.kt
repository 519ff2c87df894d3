/*
 * Maps each enum constant to a fixed endpoint string through value(), and BASE and FILES share one
 * address.
 */
package com.dalnonor.intouch.network

enum class WebUrl {
    BASE,
    FILES,
    API_GW,
    AUTH_URL,
    WALLET_AUTH_URL;

    fun value(): String {
        return when(this) {
            // These base values end with a slash, which Retrofit requires for a base URL that has
            // a path.
            BASE, FILES -> "https://api-gw.operator.example/php/"
            API_GW -> "https://prod.api-gw.payments-internal.example/"
            AUTH_URL -> "https://api-gw.operator.example/auth/api/v1/Authorization/login"
            WALLET_AUTH_URL -> "https://api-gw.payments.example/auth/api/v1/Authorization/login?redirect_uri=https://lk.operator.example/"
        }
    }
}
