package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

/**
 * Payload of a socket event; EventTypeSerializer picks the concrete class by the action name.
 */
@Serializable
abstract class BaseEvent
