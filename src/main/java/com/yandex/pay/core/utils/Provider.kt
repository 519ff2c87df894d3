/*
 * Declares invoke without operator, so callers write provider.invoke(), not provider().
 */
package com.yandex.pay.core.utils

/**
 * Supplies a value on demand.
 */
public interface Provider<T> {
    public fun invoke(): T
}
