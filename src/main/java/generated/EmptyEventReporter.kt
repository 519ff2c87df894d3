/*
 * No-op EventReporter that ignores every reported event and can be subclassed.
 */
package generated

open class EmptyEventReporter : EventReporter {
    override fun report(event: LoggingEvent) {
    }
}
