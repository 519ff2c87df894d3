/*
 * Times a TCP connection to the app's server on an IO thread and delivers the result on the main
 * thread. The companion's handlers pass a result on to a callback or log a failure.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength

import com.dalnonor.intouch.network.WebUrl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import timber.log.Timber

/**
 * Measures the network's round trip for the signal report.
 */
class PingHelper {

    /** The round trip to the app's server in milliseconds: the time a connection to it takes. */
    fun ping(): Single<Double> = Single.fromCallable {
        // A URL with no port gives -1, so the scheme's default is used instead, for example 443
        // for https.
        val url = URL(WebUrl.BASE.value())
        val address = InetSocketAddress(url.host, if (url.port == -1) url.defaultPort else url.port)
        // use closes the socket once the time is taken, and also when connect throws.
        Socket().use { socket ->
            val start = System.nanoTime()
            // Without a connection within 5 seconds, connect throws and the Single fails. The
            // elapsed nanoseconds are turned into milliseconds, so 42,350,000 ns gives 42.35.
            socket.connect(address, TIMEOUT_MS)
            (System.nanoTime() - start) / 1_000_000.0
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val TIMEOUT_MS = 5_000

        /** Logs a failed measurement; the report goes on without it. */
        @JvmStatic
        fun onPingError(error: Throwable) {
            Timber.d(error)
        }

        /** Hands a measured ping in milliseconds to the waiting screen. */
        @JvmStatic
        fun onPingResult(callback: (Double) -> Unit, ping: Double) {
            callback(ping)
        }
    }
}
