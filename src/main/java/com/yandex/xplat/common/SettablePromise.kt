/*
 * Promise settled by a caller-supplied executor. The executor is submitted to the executor service
 * as soon as the promise is built, and it receives the promise itself plus resolve and reject
 * callbacks. Settling stores the result and cancels the task; an exception thrown by the executor
 * becomes a rejection.
 */
package com.yandex.xplat.common

import java.util.concurrent.FutureTask

internal class SettablePromise<V>(executorService: TaggedExecutorService,
                                  executor: (XPromise<V>,
                                                           (V) -> Unit,
                                                           (YSError) -> Unit) -> Unit):
        AbstractPromise<V>(executorService) {
    private val execFuture: FutureTask<Unit> = FutureTask {
        try {
            executor(this, ::resolve, ::reject)
        } catch (e: Throwable) {
            // The exception's cause is used when there is one, so a wrapped exception is reported
            // as its underlying error.
            reject(buildFailure(e.cause ?: e))
        }
    }

    init {
        executorService.execute(execFuture)
    }

    override fun cancel() {
        execFuture.cancel(true)
        super.cancel()
    }

    internal fun reject(error: YSError) {
        resultHolder().set(PromiseResult.Error(error))
        execFuture.cancel(true)
        if (!isErrorHandled()) {
            Kromise.onUnhandledException(error)
        }
    }

    internal fun resolve(value: V) {
        resultHolder().set(PromiseResult.Value(value))
        execFuture.cancel(true)
    }
}
