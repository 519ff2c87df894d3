/*
 * Builds client analytics events from a name and a JSON map of params, and keeps one environment
 * and one event set as companion singletons.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import generated.EventusEvent
import generated.ValueMapBuilder

open class YandexPayAnalytics {
    companion object {

        @JvmStatic
        fun buildEvent(eventName: String, params: MapJSONItem = MapJSONItem()): EventusEvent {
            return EventusEvent.newClientEvent(eventName, ValueMapBuilder.__parse(
                    params.asMap()))
        }

        @JvmStatic
        val environment = YandexPayAnalyticsEnvironment()

        @JvmStatic
        val events = YandexPayAnalyticsEvents()
    }
}
