/*
 * Converts a Result into a promise resolved with its value or rejected with its error.
 */
package com.yandex.xplat.common

fun <T> toPromise(result: Result<T>): XPromise<T> {
    return when {
        result.isValue() -> {
            result.getValue().resolve()
        } else -> {
            reject(result.getError())
        }
    }
}
