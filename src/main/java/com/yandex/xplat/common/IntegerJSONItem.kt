/*
 * Represents a JSON integer that is always stored as a Long.
 */
package com.yandex.xplat.common

/**
 * isInt64 only records which factory created the item: fromInt64 sets it and fromInt32 leaves it
 * false. The stored value is the same either way.
 */
open class IntegerJSONItem private constructor(private val value: Long, val isInt64: Boolean) : JSONItem(JSONItemKind.INTEGER) {

    open fun asInt32(): Int {
        return value.int64ToInt32()
    }
    open fun asInt64(): Long {
        return value
    }

    companion object {
        @JvmStatic
        fun fromInt32(value: Int) : IntegerJSONItem {
            return IntegerJSONItem(value.int32ToInt64(), false)
        }

        @JvmStatic
        fun fromInt64(value: Long) : IntegerJSONItem {
            return IntegerJSONItem(value, true)
        }
    }
}
