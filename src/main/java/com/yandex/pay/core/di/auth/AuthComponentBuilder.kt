/*
 * Turns an AuthComponentDeps into an AuthComponent by building auth SDK options from the
 * application context and logging flag, then creating a new AuthorizationViewModel from the deps
 * plus a YandexAuthSdk.
 */
package com.yandex.pay.core.di.auth

import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.viewmodels.AuthorizationViewModel

internal object AuthComponentBuilder {

    fun build(deps: AuthComponentDeps): AuthComponent {
        val options = YandexAuthOptions.Builder(deps.applicationContext).apply {
            // Auth SDK logging is switched on only when deps.logging is true.
            if (deps.logging) {
                enableLogging()
            }
        }.build()

        return AuthComponent(
            viewModel = AuthorizationViewModel(
                application = deps.application,
                store = deps.store,
                router = deps.router,
                metrica = deps.metrica,
                yandexAuthSdk = YandexAuthSdk(deps.applicationContext, options),
                oAuthTokenStorage = deps.oAuthTokenStorage
            )
        )
    }
}
