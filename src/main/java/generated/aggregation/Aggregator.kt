/*
 * Declares how an event is tested, taken in, and a final event produced.
 */
package generated.aggregation

import generated.EventusEvent

interface Aggregator {
    fun accepts(event: EventusEvent): Boolean
    fun accept(event: EventusEvent): EventusEvent?
    fun finalizeEvent(): EventusEvent?
}
