/*
 * Sends log messages and Eventus logging events to a Metrica reporter and adds a fixed set of
 * environment parameters to each one. The companion object implements Logger and EventReporter.
 * setup builds the single instance and registers the companion, and each callback turns its input
 * into a parameter map and hands it to that instance. setup must run before any callback, because
 * reading the lateinit instance earlier throws UninitializedPropertyAccessException. Calling setup
 * again replaces the instance.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.Logger
import com.yandex.xplat.yandex.pay.EventParams
import com.yandex.xplat.yandex.pay.GenericEventNames
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import generated.EventReporter
import generated.EventusRegistry
import generated.LoggingEvent

internal class MetricaLogger(
    context: Context,
    debug: Boolean,
    logging: Boolean
) {
    companion object : Logger, EventReporter {

        private lateinit var instance: MetricaLogger

        fun setup(context: Context, isDebug: Boolean, enableLogging: Boolean) {
            // The instance is assigned before the companion is registered, so a report that
            // arrives right after registration finds it set.
            instance = MetricaLogger(context, isDebug, enableLogging)
            // Resets the analytics environment
            YandexPayAnalytics.environment.reset()
            // Receives events from the Eventus registry
            EventusRegistry.setEventReporter(this)
            // Receives logs as the default logger
            Log.registerDefaultLogger(this)
        }

        override fun info(message: String) {
            logToMetrica(
                name = GenericEventNames.INFO,
                message = message
            )
        }

        override fun error(message: String) {
            logToMetrica(
                name = GenericEventNames.ERROR,
                message = message
            )
        }

        override fun warn(message: String) {
            logToMetrica(
                name = GenericEventNames.WARN,
                message = message
            )
        }

        override fun report(event: LoggingEvent) {
            logToMetrica(
                name = event.name,
                params = event.attributes
            )
        }

        /**
         * Wraps the text as a one-entry map under EventParams.MESSAGE, so info, warn and error
         * differ only by event name.
         */
        private fun logToMetrica(name: String, message: String) {
            logToMetrica(
                name = name,
                params = mutableMapOf<String, Any>(
                    EventParams.MESSAGE to message
                )
            )
        }

        private fun logToMetrica(name: String, params: Map<String, Any>) {
            instance.logToMetrica(name, params)
        }
    }

    private val reporter: IReporter
    private val additionalParams: Map<String, Any>

    init {
        // Metrica's own logging is switched on only when logging is true. The reporter is
        // activated with this config before it is fetched by the same key.
        val builder = ReporterConfig
            .newConfigBuilder(BuildConfig.METRICA_API_KEY)
            .also { builder ->
                if (logging) builder.withLogs()
            }
        YandexMetrica.activateReporter(context, builder.build())
        reporter = YandexMetrica.getReporter(context, BuildConfig.METRICA_API_KEY)
        // The environment parameters are read once here, so this instance does not see later
        // changes to the environment. The debug flag, version and host package name are added on
        // top and replace any entries with the same keys.
        additionalParams = YandexPayAnalytics.environment.additionalParams + listOf(
            EventParams.IS_DEBUG to debug,
            EventParams.PAY_VERSION to "0.2.1",
            EventParams.HOST_APP to context.applicationInfo.packageName
        )
    }

    /**
     * When two maps are added, the right side wins on duplicate keys, so the fixed parameters
     * override any event attribute that shares a key.
     */
    private fun logToMetrica(eventName: String, eventParams: Map<String, Any>) {
        reporter.reportEvent(
            eventName,
            eventParams + additionalParams
        )
    }
}
