/*
 * Executor services that forward every call to a wrapped TaggedExecutorService. The constructor is
 * private, so only the two nested subclasses can extend it, and their own constructors are
 * internal. Operations executors come from the companion factory, which wraps a single-thread
 * executor in a Specialized tagged service. Results executors use defaultExecutorService unless
 * another service is given.
 */
package com.yandex.xplat.common

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Executor base class that delegates to a TaggedExecutorService.
 */
abstract class BoundExecutor private constructor(val executor: TaggedExecutorService) : ExecutorService {

    override fun shutdown() = executor.shutdown()

    /**
     * Returns whatever list of unstarted tasks the wrapped service hands back.
     */
    override fun shutdownNow(): MutableList<Runnable> = executor.shutdownNow()

    override fun isShutdown(): Boolean = executor.isShutdown

    override fun isTerminated(): Boolean = executor.isTerminated

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = executor.awaitTermination(timeout, unit)

    override fun <T : Any?> submit(task: Callable<T>): Future<T> = executor.submit(task)

    override fun <T : Any?> submit(task: Runnable, result: T): Future<T> = executor.submit(task, result)

    override fun submit(task: Runnable): Future<*> = executor.submit(task)

    override fun <T : Any?> invokeAll(tasks: Collection<Callable<T>>): MutableList<Future<T>> = executor.invokeAll(tasks)

    override fun <T : Any?> invokeAll(tasks: Collection<Callable<T>>, timeout: Long, unit: TimeUnit): MutableList<Future<T>> {
        return executor.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>>): T = executor.invokeAny(tasks)

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>>, timeout: Long, unit: TimeUnit): T {
        return executor.invokeAny(tasks, timeout, unit)
    }

    override fun execute(command: Runnable) = executor.execute(command)

    companion object {
        fun operationsExecutor(name: String): BoundExecutor.OperationsExecutor {
            // The name argument is appended to a fixed dotted prefix before it is passed to the
            // single-thread helper.
            return BoundExecutor.OperationsExecutor(TaggedExecutorService.Specialized(createSingleThreadExecutor("com.yandex.infra.${name}")))
        }
    }

    class OperationsExecutor internal constructor(
        executor: TaggedExecutorService
    ) : BoundExecutor(executor)

    /**
     * If the argument is left out, results run on defaultExecutorService.
     */
    class ResultsExecutor internal constructor(
        executor: TaggedExecutorService = defaultExecutorService
    ) : BoundExecutor(executor)
}
