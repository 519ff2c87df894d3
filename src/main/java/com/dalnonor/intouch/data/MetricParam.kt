/*
 * value() maps each constant to the lowercase key sent with the event, e.g. PLACE to "place".
 */
package com.dalnonor.intouch.data

/**
 * Parameter names sent with a metric event.
 */
enum class MetricParam {
    /**
     * Место, откуда отправлено событие
     */
    PLACE;

    fun value(): String {
        return when (this) {
            PLACE -> "place"
        }
    }
}
