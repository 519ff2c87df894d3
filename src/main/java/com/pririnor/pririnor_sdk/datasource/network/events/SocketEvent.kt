/*
 * Models socket events as a closed set of four shapes, two carrying an optional typed payload,
 * with JSON handling delegated to a custom serializer.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import com.pririnor.pririnor_sdk.datasource.serializers.EventTypeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = EventTypeSerializer::class)
sealed class SocketEvent<out T> {
    data class Action<T>(val actionName: String, val data: T? = null) : SocketEvent<T>()
    data class ID<T>(val id: String, val data: T? = null) : SocketEvent<T>()
    /**
     * Because the class is covariant in T, a SocketEvent<Nothing> fits any SocketEvent<T> without
     * a cast.
     */
    data class Unknown(val details: JsonObject) : SocketEvent<Nothing>()
    data class Simple(val message: String) : SocketEvent<Nothing>()
}
