/*
 * Describes the component a classic flow works with: the core component, the application, a store
 * and a router. The companion build creates one Router and hands that same instance both to the
 * store factory in YandexPayLib and to the component.
 */
package com.yandex.pay.core.di.classic

import android.app.Application

import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.di.CoreComponent
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.utils.MainThreadRunner

internal interface ClassicComponent {

    val coreComponent: CoreComponent
    val application: Application
    val store: Store
    val router: Router

    fun authComponent(): AuthComponent

    companion object {
        fun build(
            coreComponent: CoreComponent,
            application: Application
        ): ClassicComponent {
            // The store and the component share this router, so navigation requested from either
            // reaches the same Router.
            val router = Router(MainThreadRunner())
            return ClassicComponentImpl(
                coreComponent = coreComponent,
                application = application,
                store = YandexPayLib.instance.componentsHolder.buildStore(
                    router = router
                ),
                router = router
            )
        }
    }
}
