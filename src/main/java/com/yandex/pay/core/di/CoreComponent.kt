/*
 * Builds the library's core dependencies from the application context and the YandexPayLibConfig.
 * Most members are created on first access and then reused, but the OAuth token storage is built
 * during construction. The metrica object and the network config's interceptor share one
 * SessionHolder, so analytics and requests use the same session state. The config's logging flag
 * controls both network logging and the metrica reporter.
 */
package com.yandex.pay.core.di

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.YandexPayLibConfig
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.SessionHolder
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.events.YPayMetricaImpl
import com.yandex.pay.core.events.YandexMetricaInitializer
import com.yandex.pay.core.network.interceptors.SessionIdInterceptor
import com.yandex.pay.core.storage.SharedPreferencesAuthTokenStorage
import com.yandex.pay.core.storage.Storage
import com.yandex.xplat.common.NetworkConfig
import com.yandex.xplat.common.createSSLContentCreator
import okhttp3.Interceptor

internal class CoreComponent(
    val applicationContext: Context,
    val config: YandexPayLibConfig
) {
    val prefs: SharedPreferences by lazy {
        getSharedPreferences(applicationContext)
    }

    val sessionHolder: SessionHolder by lazy { SessionHolder(config.merchantDetails) }

    val metrica: YPayMetrica by lazy { createYPayMetrica() }

    val networkConfig: NetworkConfig by lazy { createNetworkConfig() }

    /**
     * This is built eagerly, so constructing the component already opens the preferences file.
     * prefs must stay declared above this line, because its lazy delegate is assigned in
     * declaration order.
     */
    val oAuthTokenStorage: Storage<OAuthToken> = SharedPreferencesAuthTokenStorage(prefs)

    private fun createNetworkConfig(): NetworkConfig {
        return NetworkConfig(
            config.logging,
            createSSLContentCreator(false),
            prepareInterceptors(sessionHolder),
            null,
            null
        )
    }

    private fun createYPayMetrica(): YPayMetrica = YPayMetricaImpl(
        context = applicationContext,
        isDebug = false,
        merchantDetails = config.merchantDetails,
        reporter = YandexMetricaInitializer.createReporter(
            context = applicationContext,
            isLoggingEnabled = config.logging
        ),
        sessionHolder = sessionHolder
    )

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("ypay_preferences", Context.MODE_PRIVATE)
    }

    private fun prepareInterceptors(holder: SessionHolder): List<Interceptor> {
        // Reading networkConfig therefore also creates sessionHolder if it does not exist yet.
        return listOf(SessionIdInterceptor(holder))
    }
}
