/*
 * Holds the one Json configuration the SDK shares, plus the socket-frame codec built on it. Frames
 * are read and written by a single EventTypeSerializer wrapped around the BaseEvent serializer,
 * which picks the event class.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import com.pririnor.pririnor_sdk.datasource.serializers.EventTypeSerializer

import kotlinx.serialization.json.Json

/**
 * The JSON format of every request, reply and socket frame; keys the models don't know are skipped.
 */
val format = Json { ignoreUnknownKeys = true }

/**
 * Built once and shared by both directions.
 */
private val socketEventSerializer = EventTypeSerializer(BaseEvent.serializer())

/** Reads a socket frame; throws when it is no event the SDK knows. */
internal fun socketEventDeserialize(msg: String): SocketEvent<out BaseEvent> =
    format.decodeFromString(socketEventSerializer, msg)

/**
 * Uses the same serializer as reading, so a frame written here reads back to the same event class.
 */
internal fun socketEventSerialize(event: SocketEvent<out BaseEvent>): String =
    format.encodeToString(socketEventSerializer, event)
