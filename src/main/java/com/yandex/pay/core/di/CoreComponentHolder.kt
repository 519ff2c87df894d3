/*
 * Holds one CoreComponent for the whole process; init must run before get, which otherwise throws
 * IllegalStateException with the message below.
 */
package com.yandex.pay.core.di

import android.content.Context

import com.yandex.pay.core.YandexPayLibConfig

internal object CoreComponentHolder {

    /**
     * Volatile so a component set by init on one thread is seen by get on others.
     */
    @Volatile
    private var coreComponent: CoreComponent? = null

    fun get(): CoreComponent =
        checkNotNull(coreComponent) {
            "You need to initialize Y.Pay SDK. Call YandexPayLib.initialize() before using our SDK"
        }

    fun init(applicationContext: Context, config: YandexPayLibConfig): CoreComponent {
        return CoreComponent(applicationContext, config).also { coreComponent = it }
    }
}
