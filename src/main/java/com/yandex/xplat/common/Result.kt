/*
 * Holds either a value or an error, where a non-null error means failure. Both map and flatMap
 * apply their function only to a value and pass an error through unchanged.
 */
package com.yandex.xplat.common

open class Result <T>(value: T?, private val error: YSError?) {
    /**
     * The value is boxed so that a null T still counts as a present value; if an error is given,
     * the value is dropped.
     */
    private val boxedValue: Box<T>? = if (error == null) Box(value) else null

    fun getValue(): T {
        return boxedValue.nullThrows().value
    }

    fun getError(): YSError {
        return error.nullThrows()
    }

    fun isError(): Boolean {
        return error != null
    }

    fun isValue(): Boolean {
        return error == null
    }

    fun asNullable(): T? {
        return if (isError()) null else getValue()
    }

    fun <U> flatMap(f: (T) -> Result<U>): Result<U> {
        return when {
            isValue() -> {
                f(getValue())
            } else -> {
                Result<U>(null, getError())
            }
        }
    }

    fun <U> map(f: (T) -> U): Result<U> {
        return when {
            isValue() -> {
                Result(f(getValue()), null)
            } else -> {
                Result<U>(null, getError())
            }
        }
    }

    fun tryGetValue(): T {
        if (isError()) {
            throw getError()
        }

        return getValue()
    }
}
