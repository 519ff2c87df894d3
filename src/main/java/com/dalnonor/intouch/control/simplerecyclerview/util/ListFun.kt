/*
 * Each wrapper forwards its arguments by name to the List extension of the same name and returns
 * that extension's result unchanged; a null position is passed through, so its meaning is left to
 * that extension.
 */
package com.dalnonor.intouch.control.simplerecyclerview.util

/** Function forms of the ListExt extensions, for the adapters' lists of items of any class. */
fun insert(list: List<Any>, item: Any, position: Int? = null): List<Any> = list.insert(item = item, position = position)

fun insert(list: List<Any>, items: List<Any>, positionStart: Int? = null): List<Any> = list.insert(items = items, positionStart = positionStart)

fun remove(list: List<Any>, position: Int): List<Any> = list.remove(position)
