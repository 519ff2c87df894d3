/*
 * Converts socket events between JSON and the SocketEvent wrapper, and it requires kotlinx JSON
 * encoders and decoders. Decoding reads the whole element and then picks a shape. A primitive
 * becomes Simple, an object with action_name becomes Action, one with event_id becomes ID, and any
 * other object becomes Unknown. Subclasses supply payload serializers through two hooks that are
 * called only while decoding. Encoding instead looks up payload serializers in the module's
 * polymorphic registrations or on the payload class itself.
 */
package com.pririnor.pririnor_sdk.datasource.serializers

import com.pririnor.pririnor_sdk.datasource.network.events.SocketEvent
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.ACTION_NAME
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.DATA
import com.pririnor.pririnor_sdk.datasource.serializers.EventFields.Companion.EVENT_ID

import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.serializerOrNull

internal abstract class SocketEventPolymorphicSerializer<T : Any>(
    private val baseClass: KClass<T>,
) : KSerializer<SocketEvent<out T>> {

    abstract fun getActionSerializer(actionName: String): KSerializer<out T>

    abstract fun getIdEventSerializer(element: JsonObject): KSerializer<out T>

    @OptIn(InternalSerializationApi::class)
    override val descriptor =
        buildSerialDescriptor("SocketEventPolymorphicSerializer<${baseClass.simpleName}>", PolymorphicKind.SEALED)

    override fun deserialize(decoder: Decoder): SocketEvent<T> {
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()

        // A bare value such as "ping" becomes Simple("ping"), because content gives the string
        // without quotes.
        if (element is JsonPrimitive) {
            return SocketEvent.Simple(element.content)
        }
        // A JSON array fails this check with IllegalArgumentException.
        require(element is JsonObject)
        // action_name is tested first, so an object with both action_name and event_id decodes as
        // an Action.
        return when {
            element.containsKey(ACTION_NAME) -> deserializeActionEvent(decoder = decoder, element = element)
            element.containsKey(EVENT_ID) -> deserializeIDEvent(decoder = decoder, element = element)
            else -> SocketEvent.Unknown(element.jsonObject)
        }
    }

    private fun deserializeActionEvent(decoder: JsonDecoder, element: JsonObject): SocketEvent.Action<T> {
        // The double-bang and jsonPrimitive throw if action_name is missing or is not a primitive.
        val actionName = element[ACTION_NAME]!!.jsonPrimitive.content
        val actionSerializer = getActionSerializer(actionName)
        // When data is absent the Action carries null. getActionSerializer has already run by
        // then, so an unknown name still throws.
        val data = element[DATA]?.let {
            decoder.json.decodeFromJsonElement(actionSerializer, it)
        }
        return SocketEvent.Action(actionName, data)
    }

    private fun deserializeIDEvent(decoder: JsonDecoder, element: JsonObject): SocketEvent.ID<T> {
        val jsonElement = getIdEventSerializer(element)
        // The payload is decoded from the entire object, so the payload serializer also sees the
        // event_id key.
        val data = decoder.json.decodeFromJsonElement(jsonElement, element)
        val eventID = element[EVENT_ID]!!.jsonPrimitive.content
        return SocketEvent.ID(eventID, data)
    }

    /**
     * Unknown events reach the else branch and throw IllegalStateException, so a decoded Unknown
     * event cannot be written back out.
     */
    override fun serialize(encoder: Encoder, value: SocketEvent<out T>) {
        require(encoder is JsonEncoder)
        val jsonElement = when (value) {
            is SocketEvent.Simple -> JsonPrimitive(value.message)
            is SocketEvent.Action<out T> -> serializeActionEvent(encoder, value)
            is SocketEvent.ID<out T> -> serializeIDEvent(value)
            else -> error("Unknown event type")
        }
        encoder.encodeJsonElement(jsonElement)
    }

    @OptIn(InternalSerializationApi::class)
    private fun serializeActionEvent(encoder: JsonEncoder, value: SocketEvent.Action<out T>) = buildJsonObject {
        put(ACTION_NAME, value.actionName)
        value.data?.let {
            // The payload serializer is searched in order: first the module's polymorphic
            // registration under baseClass, then the runtime class's own serializer, and otherwise
            // an exception.
            @Suppress("UNCHECKED_CAST")
            val actionSerializer = (encoder.serializersModule.getPolymorphic(baseClass, it)
                ?: it::class.serializerOrNull()
                ?: throwSubtypeNotRegistered(it::class, baseClass)) as KSerializer<T>
            put(DATA, encoder.json.encodeToJsonElement(actionSerializer, it))
        }
    }

    /**
     * Only event_id is written and the data payload is not, so encoding an ID event and decoding
     * it again does not restore the data.
     */
    private fun serializeIDEvent(value: SocketEvent.ID<out T>) = buildJsonObject {
        put(EVENT_ID, value.id)
    }

    /**
     * Returns Nothing so it can end the elvis chain above. The class's toString stands in for the
     * name when simpleName is null, as it is for anonymous classes.
     */
    private fun throwSubtypeNotRegistered(subClass: KClass<*>, baseClass: KClass<*>): Nothing {
        val subClassName = subClass.simpleName ?: "$subClass"
        val scope = "in the scope of '${baseClass.simpleName}'"
        throw SerializationException(
            "Class '${subClassName}' is not registered for polymorphic serialization $scope.\nMark the base class as 'sealed' or register the serializer explicitly."
        )
    }
}
