/*
 * Turns JSONItem trees into debug strings, plain Kotlin values and optional Int results. It also
 * wraps materializers so their exceptions become JSONParsingError results.
 * jsonItemGetDebugDescription and jsonItemGetValueDebugDescription call each other to recurse
 * through maps and arrays, so every nested item is tagged with its kind. jsonItemGetValue recurses
 * the same way but yields Kotlin values, and it drops map entries whose value is null.
 */
package com.yandex.xplat.common

fun jsonItemGetDebugDescription(item: JSONItem): String {
    val description = jsonItemGetValueDebugDescription(item)
    return "<JSONItem kind: ${jsonItemKindToString(item.kind)}, value: ${description}>"
}

fun jsonItemGetValueDebugDescription(item: JSONItem): String {
    return when (item.kind) {
        // Each branch casts on the strength of item.kind alone, so the kind must match the
        // concrete class or the cast throws ClassCastException.
        JSONItemKind.STRING -> (item as StringJSONItem).value.quote()
        JSONItemKind.INTEGER -> int64ToString((item as IntegerJSONItem).asInt64())
        JSONItemKind.DOUBLE -> doubleToString((item as DoubleJSONItem).value)
        JSONItemKind.BOOLEAN -> if ((item as BooleanJSONItem).value) "true" else "false"
        JSONItemKind.NULL -> "null"
        JSONItemKind.MAP -> {
            val mapItem = item as MapJSONItem
            val r = mutableListOf<String>()
            // Each entry renders as its quoted key followed by the value's full description, e.g.
            // {"a": <JSONItem kind: nullItem, value: null>}.
            mapItem.asMap().__forEach { value, key ->
                r += "\"${key}\": ${jsonItemGetDebugDescription(value)}"
            }
            "{" + r.join(", ") + "}"
        }
        JSONItemKind.ARRAY -> "[" + (item as ArrayJSONItem).asArray().map { jsonItemGetDebugDescription(it) }.join(", ") + "]"
    }
}

fun jsonItemKindToString(kind: JSONItemKind): String {
    return when (kind) {
        JSONItemKind.STRING -> "string"
        JSONItemKind.INTEGER -> "integer"
        JSONItemKind.DOUBLE -> "double"
        JSONItemKind.BOOLEAN -> "boolean"
        JSONItemKind.NULL -> "nullItem"
        JSONItemKind.MAP -> "map"
        JSONItemKind.ARRAY -> "array"
    }
}

fun jsonItemGetValue(item: JSONItem): Any? {
    return when (item.kind) {
        JSONItemKind.STRING -> (item as StringJSONItem).value
        JSONItemKind.INTEGER -> {
            item as IntegerJSONItem

            // Uses asInt64 only when isInt64 is set, so the boxed result is a Long or an Int
            // depending on that flag.
            if (item.isInt64) {
                item.asInt64()
            } else {
                item.asInt32()
            }
        }
        JSONItemKind.DOUBLE -> (item as DoubleJSONItem).value
        JSONItemKind.BOOLEAN -> (item as BooleanJSONItem).value
        JSONItemKind.NULL -> null
        JSONItemKind.MAP -> {
            val r = mutableMapOf<String, Any>()

            // null values are left out of the resulting map
            (item as MapJSONItem).asMap().__forEach { v, k ->
                val value = jsonItemGetValue(v)
                if (value != null) {
                    r.set(k, value)
                }
            }

            r
        }
        // Array elements keep their nulls, unlike map values, so the list may hold null entries.
        JSONItemKind.ARRAY -> (item as ArrayJSONItem).asArray().map { it -> jsonItemGetValue(it) }
    }
}

fun <T : Any> decodeJSONItem(item: JSONItem, materializer: (JSONItem) -> T): Result<T> {
    return try {
        resultValue((materializer)(item))
    } catch (error: RuntimeException) {
        if (error is YSError) {
            resultError(JSONParsingError.deserializationFailed(item, error))
        } else {
            resultError(JSONParsingError.unknownDeserializationError(item, error))
        }
    }
}

fun jsonItemToInt32(item: JSONItem): Int? {
    return when (item.kind) {
        JSONItemKind.INTEGER -> (item as IntegerJSONItem).asInt32()
        JSONItemKind.DOUBLE -> doubleToInt32((item as DoubleJSONItem).value)
        JSONItemKind.STRING -> stringToInt32((item as StringJSONItem).value)
        else -> null
    }
}
