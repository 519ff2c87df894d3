/*
 * A JSON array node backed by a mutable list, with bounds-checked and kind-checked reads and an
 * append that returns the node for chaining.
 */
package com.yandex.xplat.common

open class ArrayJSONItem @JvmOverloads constructor(private val value: MutableList<JSONItem> = mutableListOf()): JSONItem(JSONItemKind.ARRAY) {

    /**
     * Returns the backing list itself, so any change made through it shows up in this item.
     */
    open fun asArray(): MutableList<JSONItem> {
        return value
    }

    open fun get(index: Int): JSONItem {
        if (index < 0 || index >= value.size) {
            throw Error("Index is out of bounds")
        }

        return value[index]
    }

    open fun getString(index: Int): String {
        if (index < 0 || index >= value.size) {
            throw Error("Index is out of bounds")
        }

        val item = value[index]

        // The kind is checked before the cast; an integer at index 1, for example, throws an Error
        // that names both the expected and the actual kind.
        if (item.kind != JSONItemKind.STRING) {
            throw Error("Type is not ${JSONItemKind.STRING} at index $index. It's ${item.kind}")
        }

        return (item as StringJSONItem).value
    }

    open fun add(value: JSONItem): ArrayJSONItem {
        this.value.add(value)
        return this
    }
}
