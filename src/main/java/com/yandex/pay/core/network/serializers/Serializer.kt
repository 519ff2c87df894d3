package com.yandex.pay.core.network.serializers

import kotlin.reflect.KType

/**
 * Json format serializer
 */
interface Serializer {
    /**
     * Encode [value] to JSON format.
     * If [value] class has generics use typeOf() function to provide correct [kType]
     */
    fun <T> encodeToJson(value: T, kType: KType): String

    /**
     * Decode [string] JSON content to [T].
     * If [T] class has generics use typeOf() function to provide correct [kType]
     */
    fun <T> decodeFromJson(string: String, kType: KType): T
}
