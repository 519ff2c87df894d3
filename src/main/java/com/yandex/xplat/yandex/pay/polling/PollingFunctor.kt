/*
 * Generic retry loop over asynchronous tasks. poll() starts attempt 1 inside a new promise; each
 * attempt runs taskFn, turns its outcome into a Result, asks checkResult, and then resolves,
 * rejects or schedules the next attempt on a shared scheduler thread. The attempt number, the
 * deadline and the promise callbacks travel as arguments rather than fields, so one functor can
 * poll more than once.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.promise
import com.yandex.xplat.common.resultError
import com.yandex.xplat.common.resultValue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs taskFn until checkResult says DONE, then resolves with that task's value. An error from
 * checkResult rejects; so do cancellation ("Polling cancelled"), the timeout and running out of
 * retries. Without a strategy attempts follow each other at once.
 */
class PollingFunctor<T>(
    private val taskFn: () -> XPromise<T>,
    private val checkResult: (Result<T>) -> Result<PollingStep>,
    private val options: PollingOptions
) {
    /**
     * timeoutMs 5000 at clock 1000 gives a deadline of 6000; a null timeout means there is no
     * deadline.
     */
    fun poll(): XPromise<T> = promise { resolve, reject ->
        val deadline = options.timeoutMs?.let { System.currentTimeMillis() + it }
        attempt(1, deadline, resolve, reject)
    }

    /**
     * number counts attempts from 1 and is also the value handed to the interval strategy.
     */
    private fun attempt(number: Int, deadline: Long?, resolve: (T) -> Unit, reject: (YSError) -> Unit) {
        // Cancellation is checked only before an attempt starts; a task that is already running
        // finishes, and a DONE answer from it still resolves.
        if (options.cancellationToken?.isCancelled == true) {
            reject(PollingError("Polling cancelled"))
            return
        }
        // Task failures become error Results rather than rejections, so checkResult decides
        // whether a failure is fatal or worth another try.
        taskFn()
            .then { value -> resultValue(value) }
            .catch { error -> resultError(error) }
            .then { result ->
                val step = checkResult(result)
                // The checks run in this order: an error from checkResult, DONE, retries,
                // deadline; so a DONE answer wins even past the retry limit or the deadline.
                when {
                    step.isError() -> reject(step.getError())
                    step.getValue() == PollingStep.DONE -> resolve(result.getValue())
                    // retries counts extra attempts: with retries 2, attempts 1 and 2 are followed
                    // by more, and attempt 3 rejects unless it is DONE, so at most three tasks
                    // run.
                    options.retries != null && number > options.retries -> reject(PollingError("Polling retries exceeded"))
                    // The deadline is checked only between attempts; a task that overruns it is
                    // not interrupted, and the first check after it rejects.
                    deadline != null && System.currentTimeMillis() >= deadline -> reject(PollingError("Polling timed out"))
                    else -> scheduler.schedule(
                        { attempt(number + 1, deadline, resolve, reject) },
                        options.nextIntervalStrategy?.nextIntervalMs(number) ?: 0L,
                        TimeUnit.MILLISECONDS
                    )
                }
            }
    }

    private companion object {
        /**
         * One daemon thread is shared by every PollingFunctor, whatever T is, so pending attempts
         * never keep the JVM alive; every later attempt runs on it, even after a 0 ms pause.
         */
        val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "com.yandex.xplat.polling").apply { isDaemon = true }
        }
    }
}
