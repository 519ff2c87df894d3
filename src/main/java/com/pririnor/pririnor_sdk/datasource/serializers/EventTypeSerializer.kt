/*
 * Specializes the socket event serializer for BaseEvent payloads. It picks a concrete payload
 * serializer by action name, and for id events it always picks ConfirmEvent. The base class
 * detects the JSON shape and calls these two hooks while decoding. This class adds a detailed
 * descriptor and the name-to-serializer table. The constructor's dataSerializer only feeds the
 * descriptor, not the actual decoding.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.events.BaseEvent
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperator
import com.pririnor.pririnor_sdk.datasource.network.events.ChangeOperatorTyping
import com.pririnor.pririnor_sdk.datasource.network.events.ConfirmEvent
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.ACTION_NAME
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.DATA
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.DETAILS
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.ID

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class EventTypeSerializer(
    dataSerializer: KSerializer<BaseEvent>,
) : SocketEventPolymorphicSerializer<BaseEvent>(BaseEvent::class) {
    /**
     * Describes the four shapes that the base class handles. These are an object with an action
     * name and data, an object with an id key and data, a bare value, and an unknown object kept
     * whole as details.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor = buildSerialDescriptor("SocketEventPolymorphicSerializer<BaseEvent>", PolymorphicKind.SEALED) {
        element("Action", buildClassSerialDescriptor("Action") {
            element<String>(ACTION_NAME)
            element(DATA, dataSerializer.descriptor)
        })
        element("ID", buildClassSerialDescriptor("ID") {
            element<String>(ID)
            element(DATA, dataSerializer.descriptor)
        })
        element("Simple", dataSerializer.descriptor)
        element("Unknown", buildClassSerialDescriptor("Unknown") {
            element<JsonElement>(DETAILS)
        })
    }

    /**
     * Maps an action_name value to its payload serializer. For example, "message" decodes data
     * with MessageEvent. Any other name throws IllegalStateException, which aborts decoding of the
     * whole event rather than yielding an Unknown event.
     */
    override fun getActionSerializer(actionName: String) = when (actionName) {
        "change operator_typing" -> ChangeOperatorTyping.serializer()
        "change operator" -> ChangeOperator.serializer()
        "message" -> MessageEvent.serializer()
        else -> error("Unknown event action: \"$actionName\"")
    }

    /**
     * Ignores the object's contents, so every event with an event_id key decodes as ConfirmEvent.
     */
    override fun getIdEventSerializer(element: JsonObject) = ConfirmEvent.serializer()
}
