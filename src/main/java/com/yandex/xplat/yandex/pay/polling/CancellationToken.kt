/*
 * A flag that lets another thread stop a PollingFunctor before its next attempt.
 */
package com.yandex.xplat.yandex.pay.polling

/**
 * Once cancelled, stays cancelled.
 */
class CancellationToken {
    /**
     * Volatile, so a cancel on any thread is seen by the scheduler thread that reads the flag.
     */
    @Volatile
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
