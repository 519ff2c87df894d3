/*
 * Produces ids by adding a per-instance counter, incremented on every read, to the current time.
 */
package generated

import com.yandex.xplat.common.int64

open class TimestampEventIdProvider(private val timeProvider: TimeProvider) : EventIdProvider {
    private var counter: Long = int64(0)

    private fun tick() {
        counter = int64(1) + counter
    }

    /**
     * Reading this property has a side effect: at 1000 ms, the first read gives 1001 and a second
     * read in the same millisecond gives 1002.
     */
    override val id: Long
        get() {
            tick()
            return timeProvider.currentTimeMs + counter
        }
}
