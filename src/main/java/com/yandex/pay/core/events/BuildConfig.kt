package com.yandex.pay.core.events

/**
 * Build settings of the SDK's own analytics.
 */
internal object BuildConfig {
    /** A placeholder in the UUID form AppMetrica checks; the real key replaces it. */
    const val METRICA_API_KEY: String = "00000000-0000-0000-0000-000000000000"
}
