/*
 * Contract for sinks that receive LoggingEvent instances one at a time.
 */
package generated

interface EventReporter {
    fun report(event: LoggingEvent)
}
