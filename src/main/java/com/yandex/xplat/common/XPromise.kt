package com.yandex.xplat.common

/**
 * A value or a YSError that arrives later. Every handler runs once, on the promise's executor, after
 * the promise settles; a handler that throws rejects the promise it returned.
 */
interface XPromise<T> {
    /**
     * Maps the value; an error passes through unchanged.
     */
    fun <U> then(handler: (T) -> U): XPromise<U>

    fun <U> flatThen(handler: (T) -> XPromise<U>): XPromise<U>

    /**
     * Turns an error into a value; a value passes through unchanged.
     */
    fun catch(handler: (YSError) -> T): XPromise<T>

    fun flatCatch(handler: (YSError) -> XPromise<T>): XPromise<T>

    /**
     * Rejects a promise that has not settled yet; a settled one keeps its result.
     */
    fun cancel()
}

fun <T> resolve(value: T): XPromise<T> = SettledPromise(defaultExecutorService, value)

@JvmName("resolveExtension")
fun <T> T.resolve(): XPromise<T> = resolve(this)

fun <T> reject(error: YSError): XPromise<T> = SettledPromise(defaultExecutorService, error)

/**
 * Runs executor on the default executor; the promise settles with the first call of its resolve or
 * reject, and an exception thrown by executor rejects it.
 */
fun <T> promise(executor: (resolve: (T) -> Unit, reject: (YSError) -> Unit) -> Unit): XPromise<T> =
    SettablePromise(defaultExecutorService) { _, resolve, reject -> executor(resolve, reject) }

/**
 * Wraps any throwable as a YSError; a YSError is returned as is.
 */
fun buildFailure(error: Throwable): YSError =
    error as? YSError ?: YSError(error.message ?: error.toString(), error)

object Kromise {
    /**
     * Called when a promise is rejected before any handler was attached to it.
     */
    @JvmStatic
    fun onUnhandledException(error: YSError) {
        Log.warn("Unhandled promise rejection: ${error.message}")
    }
}
