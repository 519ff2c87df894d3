package com.yandex.pay.core.events

/**
 * Describes actions for Yandex metric
 */
internal interface YPayMetrica {

    /**
     * Sends event to metric
     */
    fun log(event: Event)
}
