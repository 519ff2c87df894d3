/*
 * A provider that makes a new EmptyAggregator on each request and reports false on every update.
 */
package generated.aggregation

import generated.EventusEvent

open class EmptyAggregatorProvider: AggregatorProvider {
    override fun getAggregator(): Aggregator {
        return EmptyAggregator()
    }

    override fun updateAggregator(eventName: EventusEvent): Boolean {
        return false
    }
}
