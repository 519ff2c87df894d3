package com.yandex.pay.core.events

/**
 * Describes actions for Yandex metric
 */
interface YPayMetrica {

    /**
     * Sends event to metric
     */
    fun log(event: Event)
}
