/*
 * Copy-based list edits: each function copies the receiver into a new mutable list, applies one
 * change and returns that copy, so the receiver is not modified.
 */
package com.dalnonor.intouch.control.simplerecyclerview.util

fun <ItemT : Any> List<ItemT>.insert(item: ItemT, position: Int? = null): List<ItemT> {
    return this.toMutableList().apply { if (position != null) add(position, item) else add(item) }
}

/**
 * The item is removed first, so toPosition indexes the shortened list; for example,
 * [a,b,c].move(0,2) gives [b,c,a].
 */
fun <ItemT> List<ItemT>.move(fromPosition: Int, toPosition: Int): List<ItemT> {
    return this.toMutableList().apply {
        val item = this[fromPosition]
        removeAt(fromPosition)
        add(toPosition, item)
    }
}

fun <ItemT> List<ItemT>.remove(position: Int): List<ItemT> {
    return this.toMutableList().apply { removeAt(position) }
}

fun <ItemT : Any> List<ItemT>.replace(item: ItemT, position: Int): List<ItemT> {
    return this.toMutableList().apply {
        removeAt(position)
        add(position, item)
    }
}

/**
 * A null positionStart appends the items at the end.
 */
fun <ItemT> List<ItemT>.insert(
    items: List<ItemT>, positionStart: Int? = null): List<ItemT> {
    return this.toMutableList().apply { if (positionStart != null) addAll(positionStart, items) else addAll(items) }
}
