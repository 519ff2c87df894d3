/*
 * Implements Serializer with kotlinx.serialization JSON, looking up a serializer for the runtime
 * KType on every encode and decode.
 */
package com.yandex.pay.core.network.serializers

import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class KotlinSerializer : Serializer {
    /**
     * Unknown keys in incoming JSON are skipped instead of failing decoding.
     */
    private val json: StringFormat = Json {
        ignoreUnknownKeys = true
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T> encodeToJson(
        value: T,
        kType: KType
    ): String {
        // The cast is unchecked, so kType must describe T.
        val serializer = json.serializersModule.serializer(kType) as KSerializer<T>
        return json.encodeToString(serializer, value)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T> decodeFromJson(
        string: String,
        kType: KType
    ): T {
        val serializer = json.serializersModule.serializer(kType) as KSerializer<T>
        return json.decodeFromString(serializer, string)
    }
}
