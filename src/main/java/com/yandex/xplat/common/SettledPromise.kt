/*
 * Promise that is settled from the start: the given result is stored at construction. The
 * secondary constructors wrap a plain value or a plain error into a PromiseResult.
 */
package com.yandex.xplat.common

internal class SettledPromise<V>(executorService: TaggedExecutorService, result: PromiseResult<out V>):
        AbstractPromise<V>(executorService) {
    constructor(executorService: TaggedExecutorService, value: V):
            this(executorService, PromiseResult.Value(value))

    constructor(executorService: TaggedExecutorService, error: YSError):
            this(executorService, PromiseResult.Error(error))

    init {
        resultHolder().set(result)
    }
}
