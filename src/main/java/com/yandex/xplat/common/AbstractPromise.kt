package com.yandex.xplat.common

/**
 * Holds the result once it is set; later sets are ignored. Listeners added before or after the
 * result is set are each called exactly once with it.
 */
class PromiseResultHolder<V> {
    private var result: PromiseResult<out V>? = null
    private val listeners = mutableListOf<(PromiseResult<out V>) -> Unit>()

    fun set(value: PromiseResult<out V>) {
        val toNotify = synchronized(this) {
            if (result != null) return
            result = value
            listeners.toList().also { listeners.clear() }
        }
        toNotify.forEach { it(value) }
    }

    fun listen(listener: (PromiseResult<out V>) -> Unit) {
        val ready = synchronized(this) {
            result ?: run {
                listeners.add(listener)
                null
            }
        }
        ready?.let(listener)
    }
}

/**
 * Base of the promises: handlers are chained through the result holder and run on executorService.
 */
abstract class AbstractPromise<V>(private val executorService: TaggedExecutorService) : XPromise<V> {
    private val holder = PromiseResultHolder<V>()

    @Volatile
    private var errorHandled = false

    fun resultHolder(): PromiseResultHolder<V> = holder

    /**
     * True once any handler is attached, since every chained promise receives the error.
     */
    fun isErrorHandled(): Boolean = errorHandled

    private fun <U> chain(onResult: (PromiseResult<out V>, PromiseResultHolder<U>) -> Unit): XPromise<U> {
        errorHandled = true
        val next = ChainedPromise<U>(executorService)
        holder.listen { result ->
            executorService.execute {
                try {
                    onResult(result, next.resultHolder())
                } catch (e: Throwable) {
                    next.resultHolder().set(PromiseResult.Error(buildFailure(e)))
                }
            }
        }
        return next
    }

    override fun <U> then(handler: (V) -> U): XPromise<U> = chain { result, next ->
        when (result) {
            is PromiseResult.Value -> next.set(PromiseResult.Value(handler(result.value)))
            is PromiseResult.Error -> next.set(PromiseResult.Error(result.error))
        }
    }

    override fun <U> flatThen(handler: (V) -> XPromise<U>): XPromise<U> = chain { result, next ->
        when (result) {
            is PromiseResult.Value -> handler(result.value).forward(next)
            is PromiseResult.Error -> next.set(PromiseResult.Error(result.error))
        }
    }

    override fun catch(handler: (YSError) -> V): XPromise<V> = chain { result, next ->
        when (result) {
            is PromiseResult.Value -> next.set(result)
            is PromiseResult.Error -> next.set(PromiseResult.Value(handler(result.error)))
        }
    }

    override fun flatCatch(handler: (YSError) -> XPromise<V>): XPromise<V> = chain { result, next ->
        when (result) {
            is PromiseResult.Value -> next.set(result)
            is PromiseResult.Error -> handler(result.error).forward(next)
        }
    }

    override fun cancel() {
        holder.set(PromiseResult.Error(YSError("Promise cancelled")))
    }

    private fun <U> XPromise<U>.forward(next: PromiseResultHolder<U>) {
        then { next.set(PromiseResult.Value(it)) }
            .catch { next.set(PromiseResult.Error(it)) }
    }
}

/**
 * The promise a handler returns; it settles from its parent.
 */
internal class ChainedPromise<V>(executorService: TaggedExecutorService) : AbstractPromise<V>(executorService)
