/*
 * Declares a source of aggregators that is updated from an event and returns a boolean.
 */
package generated.aggregation

import generated.EventusEvent

interface AggregatorProvider {
    fun getAggregator(): Aggregator
    fun updateAggregator(eventName: EventusEvent): Boolean
}
