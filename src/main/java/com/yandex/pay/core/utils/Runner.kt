/*
 * Runs a callback, and is called like a function.
 */
package com.yandex.pay.core.utils

internal interface Runner {
    operator fun invoke(action: () -> Unit)
}
