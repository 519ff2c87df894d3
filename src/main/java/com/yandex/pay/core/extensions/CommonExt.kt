package com.yandex.pay.core.extensions

import kotlin.LazyThreadSafetyMode

/**
 * Unsafe lazy instantiation
 */
internal fun <T> lazyUnsafe(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
