/*
 * Holds process-wide mutable settings shared by all events: the version stamped into logging
 * events, the clock, the id source, the reporter and the aggregator provider. By default the clock
 * is native, ids are derived from that clock, and the reporter and aggregator provider are empty
 * implementations.
 */
package generated

import generated.aggregation.AggregatorProvider
import generated.aggregation.EmptyAggregatorProvider

open class EventusRegistry {

    companion object {
        @JvmStatic
        var version = 1

        @JvmStatic
        var timeProvider: TimeProvider = NativeTimeProvider()

        /**
         * This captures the timeProvider value at initialization, so assigning a new timeProvider
         * later does not change the clock used for ids.
         */
        @JvmStatic
        var eventIdProvider: EventIdProvider = TimestampEventIdProvider(timeProvider)

        @JvmStatic
        private var eventReporterInstance: EventReporter = EmptyEventReporter()

        @JvmStatic
        private var aggregatorProviderInstance: AggregatorProvider = EmptyAggregatorProvider()

        @JvmStatic
        fun aggregatorProvider(): AggregatorProvider {
            return aggregatorProviderInstance
        }

        @JvmStatic
        fun eventReporter(): EventReporter {
            return eventReporterInstance
        }

        @JvmStatic
        fun setEventReporter(reporter: EventReporter) {
            eventReporterInstance = reporter
        }
    }
}
