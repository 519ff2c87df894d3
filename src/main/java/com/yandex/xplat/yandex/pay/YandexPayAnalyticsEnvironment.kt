/*
 * Holds extra analytics params in a mutable map that reset empties, returning itself for chaining.
 */
package com.yandex.xplat.yandex.pay

open class YandexPayAnalyticsEnvironment {
    open val additionalParams: MutableMap<String, Any> = mutableMapOf()
    
    open fun reset(): YandexPayAnalyticsEnvironment {
        additionalParams.clear()
        return this}
}
