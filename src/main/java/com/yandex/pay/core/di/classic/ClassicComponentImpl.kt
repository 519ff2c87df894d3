/*
 * Implements ClassicComponent by keeping the four objects it is given and assembling auth
 * components from them on demand.
 */
package com.yandex.pay.core.di.classic

import android.app.Application

import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.auth.AuthComponentBuilder
import com.yandex.pay.core.di.auth.AuthComponentDeps
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router

internal class ClassicComponentImpl(
    override val coreComponent: CoreComponent,
    override val application: Application,
    override val store: Store,
    override val router: Router,
) : ClassicComponent {

    /**
     * Each call builds new deps and a new AuthComponent, so every call yields a fresh
     * AuthorizationViewModel and YandexAuthSdk. Context, logging flag, metrica and token storage
     * come from the core component; store and router come from this component.
     */
    override fun authComponent(): AuthComponent {
        val deps = AuthComponentDeps(
            application = application,
            applicationContext = coreComponent.applicationContext,
            logging = coreComponent.config.logging,
            store = store,
            router = router,
            metrica = coreComponent.metrica,
            oAuthTokenStorage = coreComponent.oAuthTokenStorage,
        )

        return AuthComponentBuilder.build(deps)
    }
}
