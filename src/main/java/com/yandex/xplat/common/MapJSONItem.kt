/*
 * Wraps a string-keyed mutable map as a JSON map node with typed accessors. Each getter looks the
 * key up, passes the entry through undefinedToNull, checks its kind and casts it to the matching
 * subclass. It returns null on a missing key or a wrong kind. The tryGet variants call those
 * getters and hand the result, with a JSONParsingError built up front, to requireNotNull. Put
 * methods write through the set helper and return this, so calls can be chained.
 */
package com.yandex.xplat.common

/**
 * Every put call fills this map in place; it defaults to a new empty map.
 */
open class MapJSONItem(
        private val value: MutableMap<String, JSONItem> = mutableMapOf()
) : JSONItem(JSONItemKind.MAP) {
    /**
     * Returns the backing map itself, not a copy, so later puts show through it.
     */
    open fun asMap(): Map<String, JSONItem> {
        return value
    }

    open operator fun get(key: String): JSONItem? {
        return undefinedToNull(value[key])
    }

    open fun getArray(key: String): List<JSONItem>? {
        val item = undefinedToNull(value[key]) ?: return null
        if (item.kind != JSONItemKind.ARRAY) {
            return null
        }

        return (item as ArrayJSONItem).asArray()
    }

    open fun getBoolean(key: String): Boolean? {
        val item = undefinedToNull(value[key]) ?: return null
        if (item.kind != JSONItemKind.BOOLEAN) {
            return null
        }

        return (item as BooleanJSONItem).value
    }

    /**
     * Unlike the other getters, this one has no kind check; converting the found item is left
     * entirely to jsonItemToInt32.
     */
    open fun getInt32(key: String): Int? {
        return undefinedToNull(value[key])?.let { jsonItemToInt32(it) }
    }

    open fun getMap(key: String): Map<String, JSONItem>? {
        val item = undefinedToNull(value[key]) ?: return null
        if (item.kind != JSONItemKind.MAP) {
            return null
        }

        return (item as MapJSONItem).asMap()
    }

    open fun getString(key: String): String? {
        val item = undefinedToNull(value[key]) ?: return null
        if (item.kind != JSONItemKind.STRING) {
            return null
        }

        return (item as StringJSONItem).value
    }

    /**
     * this.value is needed because the parameter named value shadows the backing map; a key that
     * is already present goes to set with the new item.
     */
    open fun put(key: String, value: JSONItem): MapJSONItem {
        set(this.value, key, value)
        return this
    }

    open fun putBoolean(key: String, value: Boolean): MapJSONItem {
        set(this.value, key, BooleanJSONItem(value))
        return this
    }

    /**
     * A null value writes nothing, so any entry already stored under the key stays as it was.
     */
    open fun putIfPresent(key: String, value: JSONItem?): MapJSONItem {
        value?.let {
            set(this.value, key, it)
        }
        return this
    }

    open fun putInt32(key: String, value: Int): MapJSONItem {
        set(this.value, key, IntegerJSONItem.fromInt32(value))
        return this
    }

    open fun putInt32IfPresent(key: String, value: Int?): MapJSONItem {
        value?.let {
            putInt32(key, it)
        }
        return this
    }

    open fun putInt64(key: String, value: Long): MapJSONItem {
        set(this.value, key, IntegerJSONItem.fromInt64(value))
        return this
    }

    open fun putString(key: String, value: String): MapJSONItem {
        set(this.value, key, StringJSONItem(value))
        return this
    }

    open fun putStringIfPresent(key: String, value: String?): MapJSONItem {
        value?.let {
            putString(key, it)
        }
        return this
    }

    /**
     * The JSONParsingError argument is built on every call, before requireNotNull sees whether the
     * lookup found anything.
     */
    open fun tryGet(key: String): JSONItem {
        return requireNotNull(this[key], JSONParsingError.tryGetFailed(this, key))
    }

    open fun tryGetArray(key: String): List<JSONItem> {
        return requireNotNull(this.getArray(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.ARRAY))
    }


    open fun tryGetBoolean(key: String): Boolean {
        return requireNotNull(this.getBoolean(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.BOOLEAN))
    }


    open fun tryGetInt32(key: String): Int {
        return requireNotNull(this.getInt32(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.INTEGER))
    }

    open fun tryGetMap(key: String): Map<String, JSONItem> {
        return requireNotNull(this.getMap(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.MAP))
    }

    open fun tryGetString(key: String): String {
        return requireNotNull(this.getString(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.STRING))
    }
}
