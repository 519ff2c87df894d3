/*
 * Reified helpers fill in kType from the call site's type argument. decodeFromPayload decodes a
 * Payload wrapper and returns only its data field.
 */
@file:JvmName("SerializerKt")

package com.yandex.pay.core.network.serializers

import com.yandex.pay.core.models.dto.Payload
import kotlin.reflect.typeOf

inline fun <reified T> Serializer.encodeToJson(value: T): String {
    return encodeToJson(value, typeOf<T>())
}

inline fun <reified T> Serializer.decodeFromJson(string: String): T {
    return decodeFromJson(string, typeOf<T>())
}

inline fun <reified T> Serializer.decodeFromPayload(string: String): T {
    val dto: Payload<T> = decodeFromJson(string)
    return dto.data
}
