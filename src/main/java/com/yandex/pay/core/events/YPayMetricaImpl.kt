/*
 * Sends each event to a Yandex Metrica reporter with one flat parameter map holding the current
 * session id, merchant details, environment details, the event's own parameters and its
 * description. The merchant and environment maps are built once at construction, while the session
 * id is read again on every log call.
 */
package com.yandex.pay.core.events

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.pay.core.data.Merchant

internal class YPayMetricaImpl(
    context: Context,
    isDebug: Boolean,
    merchantDetails: Merchant,
    private val reporter: IReporter,
    private val sessionHolder: SessionHolder
) : YPayMetrica {

    private val environmentParams = mapOf(
        KEY_IS_DEBUG to isDebug.toString(),
        KEY_PAY_VERSION to "0.2.1",
        KEY_HOST_APP to context.applicationInfo.packageName
    )

    private val merchantParams = mapOf(
        KEY_MERCHANT_ID to merchantDetails.id.value,
        KEY_MERCHANT_NAME to merchantDetails.name,
        KEY_MERCHANT_URL to merchantDetails.url
    )

    override fun log(event: Event) {
        // Map plus keeps the right-hand value when keys clash, so additionalParams can override
        // session, merchant or environment keys, and the description entry, added last, always
        // wins.
        val eventParams = mapOf(KEY_SESSION_ID to sessionHolder.sessionId) +
                merchantParams +
                environmentParams +
                event.additionalParams +
                mapOf(KEY_DESCRIPTION to event.description)
        reporter.reportEvent(event.name, eventParams)
    }

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_MERCHANT_ID = "merchant_id"
        private const val KEY_MERCHANT_NAME = "merchant_name"
        private const val KEY_MERCHANT_URL = "merchant_url"
        private const val KEY_PAY_VERSION = "pay_version"
        private const val KEY_HOST_APP = "host_app"
        private const val KEY_IS_DEBUG = "is_debug"
        private const val KEY_DESCRIPTION = "description"
    }
}
