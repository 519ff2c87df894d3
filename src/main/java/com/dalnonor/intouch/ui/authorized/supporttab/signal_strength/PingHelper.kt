package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength

import timber.log.Timber

/**
 * Measures the network's round trip for the signal report.
 */
class PingHelper {

    companion object {
        /** Logs a failed measurement; the report goes on without it. */
        @JvmStatic
        fun c(error: Throwable) {
            Timber.d(error)
        }

        /** Hands a measured ping in milliseconds to the waiting screen. */
        @JvmStatic
        fun onPingResult(callback: (Double) -> Unit, ping: Double) {
            callback(ping)
        }
    }
}
