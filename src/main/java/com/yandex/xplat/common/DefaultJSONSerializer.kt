/*
 * Converts between JSON text and the JSONItem tree using the kotlinx.serialization element model.
 * Both directions walk the tree recursively, and failures are returned as error results instead of
 * being thrown.
 */
package com.yandex.xplat.common

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Only the first non-whitespace character is checked, so "{oops" also passes; nothing is parsed.
 */
fun String.isObjectRepresentation(): Boolean = this.trimStart().startsWith("{")

/**
 * JSON text to and from JSONItem. Whole numbers that fit in 32 bits become int32 items, larger ones
 * int64 items, the rest doubles.
 */
class DefaultJSONSerializer : JSONSerializer {
    override fun serialize(item: JSONItem): Result<String> =
        try {
            resultValue(toElement(item).toString())
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught, and it is wrapped by buildFailure.
            resultError(buildFailure(e))
        }

    override fun deserialize(item: String): Result<JSONItem> =
        try {
            resultValue(fromElement(Json.parseToJsonElement(item)))
        } catch (e: RuntimeException) {
            // The parser's message is kept in the text, and the exception is passed along as the
            // cause.
            resultError(YSError("Failed to parse JSON: ${e.message}", e))
        }

    private fun toElement(item: JSONItem): JsonElement = when (item.kind) {
        // Integers are always written from their 64-bit value, whatever width they were created
        // with.
        JSONItemKind.INTEGER -> JsonPrimitive((item as IntegerJSONItem).asInt64())
        JSONItemKind.DOUBLE -> JsonPrimitive((item as DoubleJSONItem).value)
        JSONItemKind.STRING -> JsonPrimitive((item as StringJSONItem).value)
        JSONItemKind.BOOLEAN -> JsonPrimitive((item as BooleanJSONItem).value)
        JSONItemKind.NULL -> JsonNull
        JSONItemKind.MAP -> JsonObject((item as MapJSONItem).asMap().mapValues { toElement(it.value) })
        JSONItemKind.ARRAY -> JsonArray((item as ArrayJSONItem).asArray().map { toElement(it) })
    }

    private fun fromElement(element: JsonElement): JSONItem = when (element) {
        is JsonNull -> NullJSONItem()
        is JsonObject -> MapJSONItem(element.mapValues { fromElement(it.value) }.toMutableMap())
        is JsonArray -> ArrayJSONItem(element.map { fromElement(it) }.toMutableList())
        is JsonPrimitive -> when {
            // Order matters: strings are tested first so that a quoted "true" or "42" stays a
            // string, and booleans are tested before numbers.
            element.isString -> StringJSONItem(element.content)
            element.booleanOrNull != null -> BooleanJSONItem(element.boolean)
            element.longOrNull != null -> element.long.let {
                // For example, 3000000000 is above Int.MAX_VALUE (2147483647) and becomes int64,
                // while 42 becomes int32.
                if (it in Int.MIN_VALUE..Int.MAX_VALUE) IntegerJSONItem.fromInt32(it.toInt()) else IntegerJSONItem.fromInt64(it)
            }
            else -> DoubleJSONItem(element.double)
        }
    }
}
