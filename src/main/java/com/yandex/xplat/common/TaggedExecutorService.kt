package com.yandex.xplat.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * An ExecutorService that promises and bound executors run on; Specialized wraps an executor made
 * for one purpose.
 */
open class TaggedExecutorService(private val executor: ExecutorService) : ExecutorService by executor {
    class Specialized(executor: ExecutorService) : TaggedExecutorService(executor)
}

/**
 * One daemon thread with the given name, so tasks run one at a time in submit order.
 */
fun createSingleThreadExecutor(name: String): ExecutorService =
    Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name).apply { isDaemon = true } }

/**
 * Shared by every promise made without an explicit executor; its daemon threads never keep the
 * process alive.
 */
val defaultExecutorService: TaggedExecutorService by lazy {
    val counter = AtomicInteger()
    TaggedExecutorService(Executors.newCachedThreadPool(ThreadFactory { runnable ->
        Thread(runnable, "com.yandex.xplat.promise-${counter.incrementAndGet()}").apply { isDaemon = true }
    }))
}
