/*
 * Keeps one process-wide SDK instance. initialize builds the core component from the application
 * context and config, sets up the analytics logger, and stores a new instance wrapping a fresh
 * ComponentsHolder. instance and getInstance return that object and throw until initialize has
 * run. The three LiveData properties read through to the current holder, so a later initialize
 * swaps them along with it.
 */
package com.yandex.pay.core

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.di.ComponentsHolder
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.events.MetricaLogger

/**
 * The SDK's entry point: initialize it once, in the application, before showing a pay button or
 * launching OpenYandexPayContract.
 */
public class YandexPayLib private constructor(internal val componentsHolder: ComponentsHolder) {

    internal val avatar: MutableLiveData<Drawable?> get() = componentsHolder.avatar

    internal val lastUsedCard: MutableLiveData<LastUsedCard?> get() = componentsHolder.lastUsedCard

    internal val plusPoints: MutableLiveData<Int> get() = componentsHolder.plusPoints

    public companion object {
        /**
         * Volatile, so an instance stored by initialize on one thread is seen by instance reads on
         * other threads.
         */
        @Volatile
        private var lib: YandexPayLib? = null

        /**
         * A second call replaces the configuration.
         */
        @JvmStatic
        public fun initialize(context: Context, config: YandexPayLibConfig) {
            // Only the application context is passed on, so the long-lived components never keep
            // the caller's Activity.
            val applicationContext = context.applicationContext
            val coreComponent = CoreComponentHolder.init(applicationContext, config)
            MetricaLogger.setup(applicationContext, false, config.logging)
            lib = YandexPayLib(ComponentsHolder(coreComponent))
        }

        /**
         * Throws IllegalStateException before initialize.
         */
        @get:JvmName("instance")
        public val instance: YandexPayLib
            get() = checkNotNull(lib) {
                "You need to initialize Y.Pay SDK. Call YandexPayLib.initialize() before using our SDK"
            }

        @JvmStatic
        public fun getInstance(): YandexPayLib = instance
    }
}
