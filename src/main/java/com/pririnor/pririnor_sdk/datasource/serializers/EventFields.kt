/*
 * Holds the JSON key names that the socket event serializers read and write.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

sealed class EventFields {
    companion object {
        const val ACTION_NAME = "action_name"
        const val EVENT_ID = "event_id"
        const val DATA = "data"
        const val DETAILS = "details"
        const val ID = "id"
    }
}
