/*
 * Creates a Yandex Metrica reporter for the SDK's API key: it builds a config, optionally with
 * logging, activates a reporter with it, and then fetches that reporter by the same key.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica

internal object YandexMetricaInitializer {

    fun createReporter(
        context: Context,
        isLoggingEnabled: Boolean
    ): IReporter {
        val reporterConfigBuilder =
            ReporterConfig.newConfigBuilder(YANDEX_PAY_API_KEY)

        // Logging is the only setting that changes with the flag.
        if (isLoggingEnabled) {
            reporterConfigBuilder.withLogs()
        }

        // Activation comes before getReporter so that the returned reporter uses this config.
        YandexMetrica.activateReporter(
            context,
            reporterConfigBuilder.build()
        )

        return YandexMetrica.getReporter(context, YANDEX_PAY_API_KEY)
    }

    // A placeholder in the UUID form AppMetrica checks; the real key replaces it.
    private const val YANDEX_PAY_API_KEY = "00000000-0000-0000-0000-000000000000"
}
