package com.dalnonor.intouch.control.simplerecyclerview.util

/** Function forms of the ListExt extensions, for callers that pass the list. */
fun <ItemT : Any> insert(list: List<ItemT>, item: ItemT, position: Int? = null): List<ItemT> =
    list.insert(item, position)

fun <ItemT> insert(list: List<ItemT>, items: List<ItemT>, positionStart: Int? = null): List<ItemT> =
    list.insert(items, positionStart)

fun <ItemT> remove(list: List<ItemT>, position: Int): List<ItemT> = list.remove(position)
