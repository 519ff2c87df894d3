/*
 * Fieldless serializable ping event, whose constants name the ping action and its pong reply.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
class PingEvent : BaseEvent() {
    companion object {
        const val ACTION_NAME = "ping"
        const val PONG = "pong"
    }
}
