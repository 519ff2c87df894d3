/*
 * An aggregator that takes every event, returns it unchanged, finalizes to null and holds no
 * state.
 */
package generated.aggregation

import generated.EventusEvent

open class EmptyAggregator: Aggregator {
    override fun accepts(event: EventusEvent): Boolean {
        return true
    }

    override fun accept(event: EventusEvent): EventusEvent? {
        return event
    }

    override fun finalizeEvent(): EventusEvent? {
        return null
    }
}
