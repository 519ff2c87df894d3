/*
 * Builds the error values for failed JSON decoding, key lookups and kind casts. Only the companion
 * factories can create instances. Each factory puts the whole debug description of the offending
 * item, made by jsonItemGetDebugDescription, into the message, so the failing JSON subtree appears
 * in full.
 */
package com.yandex.xplat.common

/**
 * The constructor is private, so every message is shaped by one of the factories below.
 */
class JSONParsingError private constructor(message: String): YSError(message) {
    companion object {
        @JvmStatic
        fun deserializationFailed(item: JSONItem, error: YSError): JSONParsingError {
            return JSONParsingError("Failed to deserialize JSONItem: \"${jsonItemGetDebugDescription(item)}\", error: \"${error.message}\"")
        }

        @JvmStatic
        fun unknownDeserializationError(item: JSONItem, error: Any): JSONParsingError {
            return JSONParsingError("Failed to deserialize JSONItem: \"${jsonItemGetDebugDescription(item)}\", unknown error: \"${error}\"")
        }

        @JvmStatic
        fun tryGetFailed(item: JSONItem, key: String): JSONParsingError {
            return JSONParsingError("Failed to query MapJSONItem for key \"$key\", json: \"${jsonItemGetDebugDescription(item)}\"")
        }

        @JvmStatic
        fun mapTryGetFailed(item: JSONItem, key: String, target: JSONItemKind): JSONParsingError {
            return JSONParsingError(
                buildString {
                    append("Failed to query MapJSONItem for key \"")
                    append(key)
                    append("\" of kind \"")
                    append(jsonItemKindToString(target))
                    append("\", json: \"")
                    append(jsonItemGetDebugDescription(item))
                    append('"')
                }
            )
        }

        @JvmStatic
        fun tryCastFailed(item: JSONItem, target: JSONItemKind): JSONParsingError {
            // Reports both the item's actual kind and the kind that was requested.
            return JSONParsingError("Failed to cast JSONItem of kind \"${jsonItemKindToString(item.kind)}\" to kind \"${jsonItemKindToString(target)}\", json: \"${jsonItemGetDebugDescription(item)}\"")
        }
    }
}
