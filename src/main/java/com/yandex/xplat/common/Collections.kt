/*
 * Keeps the non-null results of the transform in input order, in a new list; an empty input gives
 * an empty list.
 */
package com.yandex.xplat.common

internal open class Collections {
    companion object {
        @JvmStatic
        fun <T, R : Any> mapNotNull(array: List<T>, transform: (T) -> R?): List<R> {
            val destination = mutableListOf<R>()
            for (elem in array) {
                transform(elem)?.let { destination.add(it) }
            }
            return destination
        }
    }
}
