/*
 * How long PollingFunctor waits before the next attempt, given the number of the attempt that just
 * finished.
 */
package com.yandex.xplat.yandex.pay.polling

/**
 * The pause before each next attempt; attempt counts from 1.
 */
interface PollingNextIntervalStrategy {
    fun nextIntervalMs(attempt: Int): Long
}

/**
 * The same pause after every attempt: 1000 puts one second between all attempts.
 */
class PollingFixedIntervalStrategy(private val intervalMs: Long) : PollingNextIntervalStrategy {
    override fun nextIntervalMs(attempt: Int): Long = intervalMs
}
