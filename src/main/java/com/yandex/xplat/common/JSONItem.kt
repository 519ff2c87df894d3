/*
 * Base type for JSON tree nodes. The kind set at construction drives the is-checks and casts.
 */
package com.yandex.xplat.common

abstract class JSONItem(val kind: JSONItemKind) {
    open val isStringJSONItem: Boolean
        get() {
            return kind == JSONItemKind.STRING
        }

    open val isArrayJSONItem: Boolean
        get() {
            return kind == JSONItemKind.ARRAY
        }

    open val isMapJSONItem: Boolean
        get() {
            return kind == JSONItemKind.MAP
        }

    /**
     * The cast trusts kind. A subclass that reports STRING without being a StringJSONItem would
     * throw ClassCastException here instead of returning null.
     */
    open fun castAsStringJSONItem(): StringJSONItem? {
        return if (isStringJSONItem) this as StringJSONItem else null
    }
    open fun castAsMapJSONItem(): MapJSONItem? {
        return if (isMapJSONItem) this as MapJSONItem else null
    }
    open fun castAsArrayJSONItem(): ArrayJSONItem? {
        return if (isArrayJSONItem) this as ArrayJSONItem else null
    }


    /**
     * The error is built on every call, even when the cast succeeds, because it is an ordinary
     * argument. It is thrown only when the kind does not match.
     */
    open fun tryCastAsStringJSONItem(): StringJSONItem {
        return castAsStringJSONItem().requireNotNull(JSONParsingError.tryCastFailed(this, JSONItemKind.STRING))
    }
    open fun tryCastAsMapJSONItem(): MapJSONItem {
        return castAsMapJSONItem().requireNotNull(JSONParsingError.tryCastFailed(this, JSONItemKind.MAP))
    }
    open fun tryCastAsArrayJSONItem(): ArrayJSONItem {
        return castAsArrayJSONItem().requireNotNull(JSONParsingError.tryCastFailed(this, JSONItemKind.ARRAY))
    }

}
